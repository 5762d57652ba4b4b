/*
 * Shows popup notices as rows with an image, a name and a title. Each PopupModel's imageUrl goes
 * to the Glide RequestManager passed in, and its name and title go straight into the two text
 * views. A tap on any row passes that row's adapter position to the listener field.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import app.model.popup.PopupModel;
import com.torvevo.retail.R;
import com.bumptech.glide.RequestManager;
import ui.util.ViewStringHelper;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {
    public RequestManager requestManager;
    /**
     * Indexed by position on each bind and counted by getItemCount; the caller's list is kept by
     * reference.
     */
    public List<PopupModel> notices;

    public NoticeAdapter(RequestManager requestManager, List<PopupModel> notices) {
        this.requestManager = requestManager;
        this.notices = notices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewStringHelper.inflate(viewGroup, R.layout.item_notice, viewGroup, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        PopupModel notice = notices.get(position);
        // Glide replaces any earlier request on this recycled ImageView, so a slow image from a
        // previous row does not land here.
        requestManager.load(notice.imageUrl).into(viewHolder.imageView);
        viewHolder.nameView.setText(notice.name);
        viewHolder.titleView.setText(notice.title);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Called from every row tap; see the note in NoticeViewHolder.
     */
    public PageChangeListener listener;

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, titleView;
        public ImageView imageView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            titleView = itemView.findViewById(R.id.tvTitle);
            imageView = itemView.findViewById(R.id.ivNotice);

            // listener is read at tap time, so it has to be assigned before rows can be tapped. It
            // receives the value of getAdapterPosition() from this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPageChanged(getAdapterPosition());
                }
            });
        }
    }
}

/*
 * Fullscreen dialog that shows one large, zoomable image above a horizontal strip of thumbnails.
 * newInstance puts the starting position and image list into the arguments. onCreate reads them
 * back and builds the Glide request manager and the thumbnail adapter from that list.
 * onViewCreated wires the strip, loads the selected image and marks it in the adapter.
 * FullscreenPageListener updates the selection and the large image afterwards.
 */
package app.retail.ui.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProductImageAdapter2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.torvevo.retail.R;
import com.torvevo.retail.model.product.ImagesItem;

import java.util.ArrayList;

public class FullscreenImageFragment extends DialogFragment {
    public ImageButton cancelButton;
    public int selectedPosition;
    public ArrayList<ImagesItem> imageList = new ArrayList<>();
    public RequestManager requestManager;
    public PhotoView productImage;
    public ProductImageAdapter2 imageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fullscreen_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cancelButton = view.findViewById(R.id.ibCancel);
        productImage = view.findViewById(R.id.ivProduct);
        RecyclerView imgList = view.findViewById(R.id.rvProductImages);
        // The strip's size does not depend on its contents, so RecyclerView can skip re-measuring
        // it.
        imgList.setHasFixedSize(true);

        imgList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        imgList.setAdapter(imageAdapter);
        // The adapter already exists here because onCreate runs before onViewCreated.
        imageAdapter.listener = new FullscreenPageListener(this);
        cancelButton.setOnClickListener(new FullscreenCloseListener(this));
        // selectedPosition must be a valid index. If no arguments were given, the list is the
        // empty default and this get fails.
        requestManager
                .load(imageList.get(selectedPosition).getUrl()).into(productImage);
        imageAdapter.selectedPosition = selectedPosition;
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        // Without arguments, selectedPosition stays 0 and imageList keeps its empty default.
        if (getArguments() != null) {
            selectedPosition = getArguments().getInt("selected_position");
            imageList = getArguments().getParcelableArrayList("image_list");
        }
        requestManager = Glide.with(this);
        // The adapter is built after the arguments are read, so it receives the same list instance
        // that onViewCreated and FullscreenPageListener index into.
        imageAdapter = new ProductImageAdapter2(Glide.with(this), imageList);
    }

    /**
     * The keys here must match those read back in onCreate.
     */
    public static FullscreenImageFragment newInstance(int selectedPosition, ArrayList<ImagesItem> imageList) {
        Bundle args = new Bundle();
        // The keys must match those read in onCreate, or the dialog opens at position 0 with an
        // empty list.
        args.putInt("selected_position", selectedPosition);
        args.putParcelableArrayList("image_list", imageList);
        FullscreenImageFragment fragment = new FullscreenImageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Lists shipping addresses in a RecyclerView using a single row layout. onBindViewHolder takes the
 * Address nested inside each AddressData and fills the name, email, phone and first address line
 * as given. It prefixes the post code and city with fixed labels and shows the primary badge only
 * for type "1". Each row's edit and remove buttons report the row's adapter position to
 * editListener and removeListener, which the owner must assign before any button is tapped.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import com.torvevo.retail.model.shippingAddress.Address;
import com.torvevo.retail.model.shippingAddress.AddressData;
import ui.util.ViewStringHelper;

import java.util.List;

public class AddressAdapter2 extends RecyclerView.Adapter {
    /**
     * Held by reference and indexed by position on each bind, so the owner must notify the adapter
     * after changing it.
     */
    public List<AddressData> addresses;

    public AddressAdapter2(List<AddressData> addresses) {
        this.addresses = addresses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewStringHelper.inflate(viewGroup, R.layout.item_shipping_address, viewGroup, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        // All displayed fields come from the Address two levels inside the AddressData at this
        // position.
        Address address = addresses.get(position).getAddressAttribute().getAddress();
        viewHolder.nameView.setText(address.getName());
        viewHolder.emailView.setText(address.getEmail());
        viewHolder.phoneView.setText(address.getPhone());
        viewHolder.addressLineView.setText(address.getAddress1());
        // Labels are joined in front of the raw value, so a post code of 1207 is shown as
        // "Postcode: 1207".
        viewHolder.postCodeView.setText(ViewStringHelper.newSB("Postcode: ").append(address.getPostCode()).toString());
        viewHolder.cityView.setText(ViewStringHelper.newSB("District: ").append(address.getCity()).toString());
        // type "1" marks the primary address
        boolean isPrimary = address.getType().equals("1");
        // GONE rather than INVISIBLE, so a non-primary row takes no space for the badge;
        // visibility is set on every bind because holders are recycled.
        viewHolder.primaryView.setVisibility(isPrimary ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        public TextView nameView, emailView, phoneView, addressLineView, postCodeView, cityView, primaryView;
        public Button editButton;
        public ImageButton removeButton;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            emailView = itemView.findViewById(R.id.tvEmail);
            phoneView = itemView.findViewById(R.id.tvPhone);
            addressLineView = itemView.findViewById(R.id.tvAddressLine1);
            postCodeView = itemView.findViewById(R.id.tvPostCode);
            cityView = itemView.findViewById(R.id.tvCity);
            primaryView = itemView.findViewById(R.id.tvPrimary);

            editButton = itemView.findViewById(R.id.btnEditAddress);
            removeButton = itemView.findViewById(R.id.ibRemove);

            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position, which the owner maps
                    // back into addresses; it can be RecyclerView.NO_POSITION while the row is
                    // being removed or laid out.
                    editListener.onPageChanged(getAdapterPosition());
                }
            });

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeListener.onPageChanged(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Both listeners are called without a null check, so they must be set before the list is
     * shown.
     */
    public PageChangeListener editListener;
    public PageChangeListener removeListener;
}

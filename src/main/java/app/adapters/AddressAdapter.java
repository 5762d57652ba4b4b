/*
 * Shows a list of saved shipping addresses as cards, one card per AddressData entry.
 * onCreateViewHolder inflates the address card, and AddressHolder looks up its views once.
 * onBindViewHolder then fills those views from the nested Address of the entry at that position. A
 * tap on a card sends the row's adapter position to the public listener field, which callers
 * assign after construction because the constructor takes only the list.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import com.torvevo.retail.model.shippingAddress.Address;
import com.torvevo.retail.model.shippingAddress.AddressData;
import ui.util.ViewStringHelper;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list that getItemCount and onBindViewHolder read directly, so any change to it
     * appears only after the adapter is notified.
     */
    public List<AddressData> addresses;
    public PageChangeListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder(ViewStringHelper.inflate(parent, R.layout.item_address_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressHolder addressHolder = (AddressHolder) holder;
        Address address = addresses.get(position).getAddressAttribute().getAddress();
        addressHolder.nameView.setText(address.getName());
        addressHolder.emailView.setText(address.getEmail());
        addressHolder.phoneView.setText(address.getPhone());
        addressHolder.addressLineView.setText(address.getAddress1());
        // Postcode and city get fixed English labels; for example, postcode 1207 shows as
        // "Postcode: 1207" and the city line starts with "District: ".
        addressHolder.postCodeView.setText(ViewStringHelper.newSB("Postcode: ").append(address.getPostCode()).toString());
        addressHolder.cityView.setText(ViewStringHelper.newSB("District: ").append(address.getCity()).toString());
        // The primary badge shows only when the type string equals "1". Any other value hides it
        // with GONE, so a recycled card never keeps a badge from an earlier row.
        addressHolder.primaryView.setVisibility(address.getType().equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class AddressHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView emailView;
        TextView phoneView;
        TextView addressLineView;
        TextView postCodeView;
        TextView cityView;
        TextView primaryView;
        CardView cardView;

        AddressHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            emailView = itemView.findViewById(R.id.tvEmail);
            phoneView = itemView.findViewById(R.id.tvPhone);
            addressLineView = itemView.findViewById(R.id.tvAddressLine1);
            postCodeView = itemView.findViewById(R.id.tvPostCode);
            cityView = itemView.findViewById(R.id.tvCity);
            primaryView = itemView.findViewById(R.id.tvPrimary);
            cardView = itemView.findViewById(R.id.cvAddress);
            // listener is called without a null check, so it must be assigned before the first
            // tap. getAdapterPosition gives the row's current place in the list at tap time.
            cardView.setOnClickListener(v -> listener.onPageChanged(getAdapterPosition()));
        }
    }

    public AddressAdapter(List<AddressData> addresses) {
        this.addresses = addresses;
    }
}

/*
 * Lists the tabs of a ShopCrazyZone. Each row shows an optional icon, a name label and an image. A
 * tap opens the best-price page with the tab's collection id, the whole zone and the title.
 * setShopCrazyZone stores the zone, its tab list and the title, but does not refresh the list. It
 * must therefore be called before the adapter is attached, or be followed by a notify call. Images
 * load through Glide using the Context captured when a holder is created.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.databinding.ItemShopCrazyZoneBinding;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.ShopCrazyZoneCollection;

import java.util.List;

public class ShopCrazyZoneAdapter extends RecyclerView.Adapter<ShopCrazyZoneAdapter.ViewHolder> {

    private Context context;

    /**
     * Kept as well as its tab list, because every row's click passes the whole zone to the next
     * page.
     */
    private ShopCrazyZone crazyZone;

    private List<ShopCrazyZoneCollection> crazyZoneCollections;

    public String title;

    /**
     * The zone must be non-null, since its tab list is read at once; no notify call is made here.
     */
    public void setShopCrazyZone(ShopCrazyZone shopCrazyZone, String title) {
        crazyZone = shopCrazyZone;
        crazyZoneCollections = crazyZone.flashDealsTab;
        this.title = title;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemShopCrazyZoneBinding binding = ItemShopCrazyZoneBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only positions below getItemCount are bound, so a null tab list never reaches this line.
        holder.bind(crazyZoneCollections.get(position));
    }

    @Override
    public int getItemCount() {
        return crazyZoneCollections == null ? 0 : crazyZoneCollections.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemShopCrazyZoneBinding binding;

        public ViewHolder(ItemShopCrazyZoneBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(ShopCrazyZoneCollection shopCrazyZoneCollection) {
            // A null tab leaves the row as it was, since holders are recycled without being reset
            // here.
            if (shopCrazyZoneCollection == null) return;

            // The icon is hidden when the tab has no icon URL, so the label can take its space.
            if (!TextUtils.isEmpty(shopCrazyZoneCollection.icon)) {
                binding.ivIcon.setVisibility(View.VISIBLE);
                Glide.with(context).load(shopCrazyZoneCollection.icon).into(binding.ivIcon);
            } else {
                binding.ivIcon.setVisibility(View.GONE);
            }

            // With a name, the label background is drawn at alpha 188 of 255 (about 74%). Without
            // one it is fully opaque and the text is cleared.
            if (!TextUtils.isEmpty(shopCrazyZoneCollection.name)) {
                binding.tvProductName.setText(shopCrazyZoneCollection.name);
                binding.tvProductName.getBackground().setAlpha(188);
            } else {
                binding.tvProductName.setText(null);
                binding.tvProductName.getBackground().setAlpha(255);
            }

            // The main image is always requested, through the medium-size URL built from the tab's
            // pcImage.
            Glide.with(context).load(UrlMapper.getMediumBitmapUrl(shopCrazyZoneCollection.pcImage)).into(binding.ivType);

            // The listener captures this tab and the zone and title set at bind time, so later
            // changes reach the click only after a rebind.
            binding.getRoot().setOnClickListener((View.OnClickListener) view ->
                    context.startActivity(BestCrazyPriceActivity.Companion.navigator(context,
                            shopCrazyZoneCollection.collectionId, crazyZone, title)));
        }
    }
}

/*
 * Shows up to four shop collections in a RecyclerView. A tap on a collection opens its detail page
 * with its name, id and description. The list is replaced as a whole through
 * setCollectionEntities, which refreshes every row. Each row is bound through its holder, which
 * reads the adapter's list by position. The Context saved when a holder is created is the one used
 * to start the detail activity.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.databinding.ItemShopCollectionBinding;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.garrivan.domain.entity.CollectionEntity;

import java.util.List;

public class ShopCollectionAdapter extends RecyclerView.Adapter<ShopCollectionAdapter.CollectionViewHolder> {
    private Context context;
    private List<CollectionEntity> collectionEntities;

    /**
     * Stores the given list without copying it and redraws every row; passing null empties the
     * adapter.
     */
    public void setCollectionEntities(List<CollectionEntity> collections) {
        collectionEntities = collections;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        // Inflated without a parent, unlike the other adapters here, so the root's layout
        // attributes are not resolved against the list.
        ItemShopCollectionBinding binding = ItemShopCollectionBinding.inflate(LayoutInflater.from(context));
        return new CollectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * For example, six collections give 4 rows, two give 2 and a null list gives 0.
     */
    @Override
    public int getItemCount() {
        // at most four collections are shown
        return collectionEntities == null ? 0 : Math.min(collectionEntities.size(), 4);
    }

    /**
     * Uses the Context captured in onCreateViewHolder, which exists because the tapped row has a
     * holder.
     */
    private void enterCollectionDetailPage(CollectionEntity collectionEntity) {
        Intent intent = PickDetailActivity.Companion.navigator(context, collectionEntity.name,collectionEntity.id,collectionEntity.description);
        context.startActivity(intent);
    }

    protected class CollectionViewHolder extends RecyclerView.ViewHolder {
        private final ItemShopCollectionBinding binding;

        CollectionViewHolder(ItemShopCollectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            if (collectionEntities == null) {
                return;
            }
            CollectionEntity collectionEntity = collectionEntities.get(position);
            // A collection needs at least three main images to be shown. Otherwise the row is
            // cleared and gets no click listener.
            if (collectionEntity == null || collectionEntity.mainImages == null || collectionEntity.mainImages.size() <= 2) {
                // Both the binding and the listener are cleared because holders are recycled;
                // otherwise a reused row would keep the previous collection and its click target.
                binding.setColletion(null);
                binding.getRoot().setOnClickListener(null);
                binding.executePendingBindings();
                return;
            }
            binding.setColletion(collectionEntity);

            binding.getRoot().setOnClickListener(v -> enterCollectionDetailPage(collectionEntity));
            binding.executePendingBindings();

        }
    }
}

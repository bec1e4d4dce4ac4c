/*
 * Feeds a RecyclerView that shows one product page. Position 0 is the image pager and position 1
 * is the head, which holds the price, promotion, variant chips, quantity box, shipping note and
 * reviews. Each later position is a recommended product taken from data at index position - 2, and
 * a null last entry in data marks a loading footer. The head's state (chosen color and size,
 * matching variant, quantity, expand flags) lives in fields so it survives rebinds. Taps are
 * reported through OnSelectVariantListener and OnButtonClickListener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding;
import com.dalvitro.dalvitro.databinding.ItemReviewBinding;
import com.dalvitro.dalvitro.databinding.ViewProductHeadBinding;
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.utils.TextViewLinkHandler;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.AllReviewActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.WebActivity;
import com.dalvitro.dalvitro.view.customview.ClockView;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;
import com.garrivan.domain.entity.CommentEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.PresellPhaseEntity;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ProductVariantImage;
import com.garrivan.domain.entity.VariantEntity;
import com.google.android.flexbox.FlexboxLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The adapter itself is the click listener of the quantity plus and minus buttons, which onClick
 * tells apart by view id.
 */
public class ProductDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The type values double as positions for the fixed rows: HEAD is 1, the head's adapter
     * position, so setCommentEntity and setViewModule pass VIEW_TYPE_HEAD to notifyItemChanged,
     * and setImagesUrl passes VIEW_TYPE_PRODUCT_IMAGE (0) for the pager.
     */
    private final int VIEW_TYPE_PRODUCT_IMAGE = 0;
    private final int VIEW_TYPE_HEAD = VIEW_TYPE_PRODUCT_IMAGE + 1;
    private final int VIEW_TYPE_ITEM = VIEW_TYPE_PRODUCT_IMAGE + 2;
    private final int VIEW_TYPE_REFRESH_FOOTER = VIEW_TYPE_PRODUCT_IMAGE + 3;
    /**
     * Recommended products plus an optional trailing null footer marker; it is public and replaced
     * by reference in setData, so callers share this list with the adapter.
     */
    public List<ProductEntity> data = new ArrayList<>();
    private Context context;
    private RecyclerView recyclerView;
    private HeadViewHolder headViewHolder;
    private FooterViewHolder footerViewHolder;
    private ProductDetailPresenter handler;
    private ProductCommentEntity commentEntity;
    private ProductDetailViewModule viewModule;
    private OnSelectVariantListener onSelectVariantListener;
    private ClockView cv_pre;
    /**
     * Both sections start expanded; each flag flips on every toggle of its section.
     */
    private boolean isReviewExpanded = true,isDescriptionExpand = true;
    private boolean hasSetListener;
    /**
     * height caches the description's full height on the first toggle; the two indexes are the
     * positions of the highlighted color and size chips, -1 when none.
     */
    private int height,defaultColorIndex = -1,defaultSizeIndex = -1;
    private List<ProductVariantImage> allVariantColorImage;
    private List<String> allVariantSize;
    private String currentSelectedColor, currentSelectedSize;
    /**
     * Quantity to order; onClick and handlerNum keep it at least 1, and every variant change
     * resets it to 1. getNum reads it.
     */
    private int num = 1;
    private Activity activity;
    private OnButtonClickListener onButtonClickListener;
    private ClockView cv_sale;
    /**
     * Both are set together by the default search and by both chip listeners; either may be null
     * when no variant matches the chosen color and size.
     */
    private VariantEntity defaultVariant,currentVariant;
    private ArrayList<String> imagesUrl;


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getNum() {
        return num;
    }

    public void setOnSelectVariantListener(OnSelectVariantListener onSelectVariantListener) {
        this.onSelectVariantListener = onSelectVariantListener;
    }

    public void setHandler(ProductDetailPresenter handler) {
        this.handler = handler;
    }

    /**
     * Stores the reviews even before the view model arrives; in that case nothing is refreshed,
     * and the head picks them up when it is first bound.
     */
    public void setCommentEntity(ProductCommentEntity commentEntity) {
        this.commentEntity = commentEntity;
        if (viewModule == null) return;
        viewModule.setCommentEntity(commentEntity);
        notifyItemChanged(VIEW_TYPE_HEAD);
    }

    /**
     * Rebinding position 1 re-runs the whole head setup, including the promotion, the variant
     * chips and all listeners.
     */
    public void setViewModule(ProductDetailViewModule viewModule) {
        this.viewModule = viewModule;
        notifyItemChanged(VIEW_TYPE_HEAD);
    }


    /**
     * Replaces the list without any notify call, so the caller must refresh the adapter;
     * getItemCount and getItemViewType read this list directly.
     */
    public void setData(List<ProductEntity> data) {
        this.data = data;
    }

    public List<ProductEntity> getData() {
        return data;
    }


    public void setImagesUrl(ArrayList<String> imagesUrl) {
        this.imagesUrl = imagesUrl;
        notifyItemChanged(VIEW_TYPE_PRODUCT_IMAGE);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every later helper uses this context, so nothing that needs it can run before the first
        // view holder is made.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_PRODUCT_IMAGE:
                View itemView = inflater.inflate(R.layout.view_view_pager, parent, false);
                View vp = itemView.findViewById(R.id.vp_product_image);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vp.getLayoutParams();
                // The pager fills the screen width with a 3:4 portrait box: a 1080 px wide screen
                // gives 1080 by 1440. The pager's own params object is resized and then set on the
                // root item view.
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 4.0F / 3.0F);
                itemView.setLayoutParams(layoutParams);
                viewHolder = new ProductImageViewHolder(itemView);
                break;
            case VIEW_TYPE_HEAD:
                View headView = inflater.inflate(R.layout.view_product_head, parent, false);
                viewHolder = new HeadViewHolder(headView);
                break;
            case VIEW_TYPE_ITEM:
                View view = inflater.inflate(R.layout.item_product_view, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;

            case VIEW_TYPE_REFRESH_FOOTER:
                View footer = inflater.inflate(R.layout.view_load_footer, parent, false);
                viewHolder = new FooterViewHolder(footer);
                // Kept so that setFooterVisible and addMoreData can switch the load spinner and
                // the no-data text later without a rebind.
                footerViewHolder = (FooterViewHolder) viewHolder;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_PRODUCT_IMAGE:
                break;
            case VIEW_TYPE_HEAD:
                // Saved before the null checks so that the head helpers, which all go through
                // headViewHolder, reach the head view currently bound.
                headViewHolder = (HeadViewHolder) holder;
                // Binding stops until both the view model and its detail entity exist;
                // setViewModule triggers the head rebind that fills the head in.
                if (viewModule == null) return;
                if (viewModule.getProductDetailEntity() == null) return;
                headViewHolder.getBind().setProduct(viewModule);
                headViewHolder.getBind().setHandler(handler);
                handlerPromotion();
                displayedVariant();
                // Both buttons route to onClick, which changes num and writes it into the quantity
                // box.
                headViewHolder.getBind().includeVariantSelect.ibAdd.setOnClickListener(this);
                headViewHolder.getBind().includeVariantSelect.ibDes.setOnClickListener(this);
                // Each typed quantity reaches handlerNum 200 ms after the last keystroke, on the
                // main thread. skipInitialValue drops the box's current text, so subscribing alone
                // does not run the check. Text that handlerNum writes itself is emitted again, so
                // a clamped value is checked once more.
                RxTextView.textChanges(headViewHolder.getBind().includeVariantSelect.etProductQty)
                        .skipInitialValue()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .map(CharSequence::toString)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(a -> handlerNum(a));

                // Reviews are drawn here only when they arrived before this bind; reviews that
                // arrive later come in through the rebind in setCommentEntity.
                if (commentEntity != null && commentEntity.comments != null) {
                    updateCommentView();
                }

                // A guest is sent to login. Otherwise the save icon flips at once, and save gets
                // position 1 (the head's adapter position), the product id and the opposite of the
                // current wishlist state.
                headViewHolder.getBind().llSave.setOnClickListener(v -> {
                    if (onButtonClickListener == null) return;
                    if (!checkLogin()) {
                        onButtonClickListener.onLogin();
                        return;
                    }
                    headViewHolder.getBind().ivSave.setLike(!viewModule.isWishList());
                    onButtonClickListener.save(1,viewModule.getProductDetailEntity().product.id, !viewModule.isWishList());
                });

                headViewHolder.getBind().tvReviewNum.setOnClickListener(v -> enterReviewsPage());

                headViewHolder.getBind().llShare.setOnClickListener(v -> {
                    if (onButtonClickListener == null) return;
                    onButtonClickListener.share();
                });

                // Touching the box makes it focusable again; returning false lets normal touch
                // handling place the cursor and open the keyboard.
                headViewHolder.getBind().includeVariantSelect.etProductQty.setOnTouchListener((v, event) -> {
                    v.setFocusable(true);
                    v.setFocusableInTouchMode(true);
                    return false;
                });

                // The size chart link appears only when the product carries a chart URL, which
                // opens in the web screen.
                if (!TextUtils.isEmpty(viewModule.getProductDetailEntity().product.sizeChart)) {
                    headViewHolder.getBind().includeVariantSelect.tvSizeChart.setVisibility(View.VISIBLE);
                    headViewHolder.getBind().includeVariantSelect.tvSizeChart.setOnClickListener(v -> context.startActivity(WebActivity.navigator(context, viewModule.getProductDetailEntity().product.sizeChart, "Size & Colors")));
                } else {
                    headViewHolder.getBind().includeVariantSelect.tvSizeChart.setVisibility(View.GONE);
                }

                // measured once laid out, used as the expanded height of the description
                final int[] tvDescriptionH = {0};
                headViewHolder.getBind().tvDescription.post(() -> tvDescriptionH[0] = headViewHolder.getBind().tvDescription.getMeasuredHeight());


                // The height read by the post above is passed on each tap; swipeDescription keeps
                // the first nonzero value.
                headViewHolder.getBind().ibDescription.setOnClickListener(v -> swipeDescription(tvDescriptionH[0]));
                headViewHolder.getBind().rlReturnPolicy.setOnClickListener(v -> {
                    Intent intent = WebActivity.navigator(context, "https://www.shop.example/policy/return-policy?isApp=1",
                            context.getString(R.string.return_policy));
                    context.startActivity(intent);
                });

                // Makes the data binding apply now, so the head's bound values are in place before
                // the next layout pass.
                headViewHolder.getBind().executePendingBindings();
                break;
            case VIEW_TYPE_ITEM:
                // Items start at adapter position 2, after the pager and the head, so the data
                // index is position - 2; for example, position 5 shows data[3].
                ProductEntity bindProduct = data.get(position - 2);
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.getBind().setProduct(new ProductListViewModule(bindProduct));
                ProductListViewModule module = new ProductListViewModule(bindProduct);
                // The product image gets the module's item width and height before binding, so
                // each staggered cell takes its own height.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemHolder.getBind().ivProduct.getLayoutParams();
                lp.width = module.getItemWidth();
                lp.height = module.getItemHeight();
                itemHolder.getBind().ivProduct.setLayoutParams(lp);
                itemHolder.getBind().setVariable(8, module);
                itemHolder.getBind().executePendingBindings();
                itemHolder.itemView.setTag(R.id.tag_1, bindProduct);
                // Uses the same login gate as the head's save, but save gets this row's adapter
                // position instead of 1.
                itemHolder.getBind().ibLike.setOnClickListener(v -> {
                    if (onButtonClickListener == null) return;
                    if (!checkLogin()) {
                        onButtonClickListener.onLogin();
                        return;
                    }

                    ((ItemViewHolder) holder).getBind().ibLike.setLike(!module.isWishlist());
                    onButtonClickListener.save(position,bindProduct.id, !module.isWishlist());

                });
                // Opens the product page for this item with its main images.
                itemHolder.itemView.setOnClickListener(v -> {
                    Intent intent = ProductActivity.Companion.navigator(context, bindProduct.id, module.getProductMainImages(), "product_detail");
                    context.startActivity(intent);
                });
                break;
        }
    }

    /**
     * Login state comes from the app-wide session.
     */
    private boolean checkLogin() {
        return BaseApplication.mSession.hasLogin();
    }

    /**
     * Builds the promotion strip once per head view: the ViewStub inflates only while it is not
     * yet inflated, so a rebind neither restarts the timers nor duplicates views. Type 1 gets the
     * countdown layout and type 4 the pre-order layout with tiered prices; other types, and
     * promotions not yet started, add nothing.
     */
    private void handlerPromotion() {
        if (!viewModule.promotionStart()) return;
        switch (viewModule.getProductDetailEntity().product.promotion.getType()) {
            case 1:
                if (!headViewHolder.getBind().vsPromotion.isInflated()) {
                    headViewHolder.getBind().vsPromotion.getViewStub().setLayoutResource(R.layout.view_countdown);
                    View inflate = headViewHolder.getBind().vsPromotion.getViewStub().inflate();
                    cv_sale = inflate.findViewById(R.id.cv_sale);
                    cv_sale.setTime(viewModule.leftTime(), "timer_flash_deal");
                }
                break;
            case 4:
                if (!headViewHolder.getBind().vsPromotion.isInflated()) {
                    headViewHolder.getBind().vsPromotion.getViewStub().setLayoutResource(R.layout.view_pre_order);
                    View inflate = headViewHolder.getBind().vsPromotion.getViewStub().inflate();


                    TextView tvOff1 = inflate.findViewById(R.id.tv_off1);
                    TextView tvOff2 = inflate.findViewById(R.id.tv_off2);
                    TextView tvOff3 = inflate.findViewById(R.id.tv_off3);
                    TextView tvNum2 = inflate.findViewById(R.id.tv_num2);
                    TextView tvNum3 = inflate.findViewById(R.id.tv_num3);
                    TextView tvRules = inflate.findViewById(R.id.tv_rules);
                    TextView tvPreOrderTime = inflate.findViewById(R.id.tv_pre_order_time);
                    TextView tvShipTime = inflate.findViewById(R.id.tv_ship_time);

                    cv_pre = inflate.findViewById(R.id.cv_pre);
                    // Each clock gets the time left from the view model and a tag; stopTimer
                    // passes the same tags to stop them.
                    cv_pre.setTime(viewModule.leftTime(), "timer_pre");
                    List<PresellPhaseEntity> presellPhases = viewModule.getProductDetailEntity().product.promotion.presellPhases;
                    tvRules.setOnClickListener(v -> context.startActivity(WebActivity.navigator(context, "https://www.shop.example/fs/preorder_policy_mobile", context.getString(R.string.per_order_policy))));
                    // With three phases, tvNum2 and tvNum3 show where phases 1 and 2 end, and the
                    // tier that holds the current order count is colored. With phase ends 50 and
                    // 100, 30 orders highlight tvOff1, 70 highlight tvOff2 and 120 highlight
                    // tvOff3.
                    if (presellPhases != null) {
                        if (presellPhases.size() == 3) {
                            tvNum2.setText(String.valueOf(presellPhases.get(0).endOrderNum));
                            tvNum3.setText(String.valueOf(presellPhases.get(1).endOrderNum));
                            tvOff1.setText(getEarlyBirdDiscount(presellPhases.get(0).price));
                            tvOff2.setText(getEarlyBirdDiscount(presellPhases.get(1).price));
                            tvOff3.setText(getEarlyBirdDiscount(presellPhases.get(2).price));
                            if (viewModule.getProductDetailEntity().product.promotion.orderNum < presellPhases.get(0).endOrderNum) {
                                tvOff1.setTextColor(context.getResources().getColor(R.color.colorAccent));
                                if (viewModule.getProductDetailEntity().product.promotion.orderNum > 8) {
                                    int x = viewModule.getProductDetailEntity().product.promotion.orderNum;
                                    int y = presellPhases.get(0).endOrderNum;
                                }
                            } else if (viewModule.getProductDetailEntity().product.promotion.orderNum < presellPhases.get(1).endOrderNum) {
                                int x = viewModule.getProductDetailEntity().product.promotion.orderNum;
                                int y = presellPhases.get(1).endOrderNum;
                                tvOff2.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            } else {
                                int x = viewModule.getProductDetailEntity().product.promotion.orderNum;
                                int y = presellPhases.get(2).endOrderNum;
                                tvOff3.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            }
                        }
                        // With two phases only the first two tiers are filled; once the order
                        // count reaches the second phase's end, no tier is highlighted.
                        if (presellPhases.size() == 2) {
                            tvNum2.setText(String.valueOf(presellPhases.get(0).endOrderNum));
                            tvNum3.setText(String.valueOf(presellPhases.get(1).endOrderNum));
                            tvOff1.setText(getEarlyBirdDiscount(presellPhases.get(0).price));
                            tvOff2.setText(getEarlyBirdDiscount(presellPhases.get(1).price));
                            if (viewModule.getProductDetailEntity().product.promotion.orderNum < presellPhases.get(0).endOrderNum) {
                                tvOff1.setTextColor(context.getResources().getColor(R.color.colorAccent));
                                if (viewModule.getProductDetailEntity().product.promotion.orderNum > 8) {
                                    int x = viewModule.getProductDetailEntity().product.promotion.orderNum;
                                    int y = presellPhases.get(0).endOrderNum;
                                }
                            } else if (viewModule.getProductDetailEntity().product.promotion.orderNum < presellPhases.get(1).endOrderNum) {
                                int x = viewModule.getProductDetailEntity().product.promotion.orderNum;
                                int y = presellPhases.get(1).endOrderNum;
                                tvOff2.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            }
                        }

                    }
                    // Shown as the start and end times joined by a hyphen.
                    tvPreOrderTime.setText(viewModule.getProductDetailEntity().product.getPromotionStartTime() + "-" +
                            viewModule.getProductDetailEntity().product.getPromotionEndTime());
                    tvShipTime.setText(viewModule.getProductDetailEntity().product.getPromotionShipTime());
                }
        }

    }

    /**
     * Gives a phase price's discount against the product's max price, rounded to a whole percent:
     * a max of 50.00 and a phase price of 40.00 give (10 / 50) * 100 = 20, shown as 20% OFF. Both
     * amounts must parse as floats, or parseFloat throws NumberFormatException.
     */
    public String getEarlyBirdDiscount(PriceEntity presellPhases) {
        String amount = viewModule.getProductDetailEntity().product.maxPrice().amount;
        float normalPrice = Float.parseFloat(amount);
        float currentPrice = Float.parseFloat(presellPhases.amount);
        return Math.round(((normalPrice - currentPrice) / normalPrice) * 100) + "% OFF";
    }

    /**
     * Normalises a typed quantity: empty text is rewritten to 1, 0 sets num to 1, and values that
     * are too large are cut to the variant's stock or to 10000. When it rewrites the box, the new
     * text is emitted again and comes back through here 200 ms later, so num matches a clamped
     * value only after that second pass.
     */
    private void handlerNum(String a) {
        // With no selected variant there is no stock to check against, so the text is left as
        // typed.
        if(currentVariant == null) return;
        if (TextUtils.isEmpty(a)) {
            headViewHolder.getBind().includeVariantSelect.etProductQty.setText("1");
            headViewHolder.getBind().includeVariantSelect.etProductQty.setSelection(1);
            return;
        }
        // More than nine digits, or any non-digit, maps to Integer.MAX_VALUE so that the stock cap
        // or the 10000 cap below replaces it; nine digits always fit in an int.
        int iNum = a.matches("\\d{1,9}") ? Integer.parseInt(a) : Integer.MAX_VALUE;
        if (iNum == 0) {
            num = 1;
            headViewHolder.getBind().includeVariantSelect.etProductQty.setText("1");
            headViewHolder.getBind().includeVariantSelect.etProductQty.setSelection(1);
            return;
        }
        num = iNum;
        // When domestic stock is enabled it is the only limit: with inventory 5, typing 12
        // rewrites the box to 5 and shows Only 5 left, and the 10000 cap is not applied.
        if (currentVariant.domesticDelivery != null && currentVariant.domesticDelivery.enabled) {
            if (num > currentVariant.domesticDelivery.inventory) {
                headViewHolder.getBind().includeVariantSelect.etProductQty.setText(String.valueOf(currentVariant.domesticDelivery.inventory));
                headViewHolder.getBind().includeVariantSelect.etProductQty.setSelection(headViewHolder.getBind().includeVariantSelect.etProductQty.getText().length());
                headViewHolder.getBind().includeVariantSelect.tvNumLeft.setText("Only " + currentVariant.domesticDelivery.inventory + " left");
                headViewHolder.getBind().includeVariantSelect.tvNumLeft.setVisibility(View.VISIBLE);
            } else {
                headViewHolder.getBind().includeVariantSelect.tvNumLeft.setVisibility(View.GONE);
            }
            return;
        }
        // Unless the product is auto-inventory, the variant's inventory caps the quantity. The
        // else branch, reached when stock allows the amount or the product is auto-inventory,
        // applies the 10000 ceiling; selection 5 puts the cursor after the five digits of 10000.
        if (!viewModule.getProductDetailEntity().product.isAutoInventory && num > currentVariant.inventory) {
            int leastQty = currentVariant.inventory;
            headViewHolder.getBind().includeVariantSelect.etProductQty.setText(String.valueOf(leastQty));
            headViewHolder.getBind().includeVariantSelect.etProductQty.setSelection(headViewHolder.getBind().includeVariantSelect.etProductQty.getText().length());
            headViewHolder.getBind().includeVariantSelect.tvNumLeft.setText("Only " + leastQty + " left");
            headViewHolder.getBind().includeVariantSelect.tvNumLeft.setVisibility(View.VISIBLE);
        } else {
            headViewHolder.getBind().includeVariantSelect.tvNumLeft.setVisibility(View.GONE);
            if (num > 10000) {
                num = 10000;
                headViewHolder.getBind().includeVariantSelect.etProductQty.setText(String.valueOf(10000));
                headViewHolder.getBind().includeVariantSelect.etProductQty.setSelection(5);
                return;
            }
        }
        if (num < 1) {
            headViewHolder.getBind().includeVariantSelect.etProductQty.setText("1");
            headViewHolder.getBind().includeVariantSelect.etProductQty.setSelection(1);
        } else {
            // An accepted quantity is kept, and the cursor moves to the end of the text.
            headViewHolder.getBind().includeVariantSelect.etProductQty.setSelection(headViewHolder.getBind().includeVariantSelect.etProductQty.getText().length());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_PRODUCT_IMAGE;
        } else if (position == 1) {
            return VIEW_TYPE_HEAD;
        } else if (data.get(position - 2) == null) {
            // a null entry at the end of data stands for the loading footer
            return VIEW_TYPE_REFRESH_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The pager and the head are always present, so an empty or null list still gives 2 rows.
        return data != null ? 2 + data.size() : 2;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for posting the footer notifications in setFooterVisible.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp == null) {
            return;
        }
        final int itemViewType = holder.getItemViewType();
        // In a staggered grid the pager, head and footer span every column, while product items
        // take one column each; other layout managers are left alone.
        if (itemViewType == VIEW_TYPE_PRODUCT_IMAGE || itemViewType == VIEW_TYPE_HEAD || itemViewType == VIEW_TYPE_REFRESH_FOOTER) {
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams slp = (StaggeredGridLayoutManager.LayoutParams) lp;
                slp.setFullSpan(true);
            }
        }
    }


    /**
     * Plus and minus change only num and the box text; the resulting text change passes through
     * handlerNum, which may clamp the new value. Minus does nothing at 1, so the quantity never
     * drops below 1 here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_add:
                num += 1;
                headViewHolder.getBind().includeVariantSelect.etProductQty.setText(String.valueOf(num));
                break;
            case R.id.ib_des:
                if (num == 1) return;
                num -= 1;
                headViewHolder.getBind().includeVariantSelect.etProductQty.setText(String.valueOf(num));
                break;
        }
    }


    /**
     * Rebuilds the color chips on every head bind, adds size chips once, and looks for a default
     * variant if none is chosen yet. It then restores the chip highlights, updates the shipping
     * row and tells the listener. If no color and size pair has a variant, the search leaves
     * defaultVariant and currentVariant null, and the listener receives null.
     */
    private void displayedVariant() {
        allVariantColorImage = viewModule.getProductDetailEntity().product.allVariantColorImage();
        allVariantSize = viewModule.getProductDetailEntity().product.allVariantSize();
        headViewHolder.getBind().includeVariantSelect.flexColor.removeAllViews();
        if (allVariantColorImage != null) {
            // Color chips measure x82 by x110 from dimension resources, and all chips share one
            // params object.
            int height = (int) context.getResources().getDimension(R.dimen.x110);
            int width = (int) context.getResources().getDimension(R.dimen.x82);
            FlexboxLayout.LayoutParams params1 = new FlexboxLayout.LayoutParams(width, height);
            for (int i = 0; i < allVariantColorImage.size(); i++) {
                ProductVariantImage productVariantImage = allVariantColorImage.get(i);
                ImageView imageView = createFlexColorImageView(i);
                imageView.setLayoutParams(params1);
                Glide.with(context)
                        .load(UrlMapper.getSmallImage(productVariantImage.image))
                        .into(imageView);

                // pick the first available color/size combination as the default
                if (TextUtils.isEmpty(currentSelectedColor)) {
                    // The default search runs only while no color is chosen. currentSelectedColor
                    // survives rebinds, so after the first bind the earlier default (or the chip the
                    // user picked since, which the click listeners make the default) is kept. The
                    // first color, in list order, that has any size with a variant wins.
                    if (allVariantSize!=null){
                        for (int j = 0; j < allVariantSize.size(); j++) {
                            defaultVariant = viewModule.getProductDetailEntity().product.selectedVariant(allVariantColorImage.get(i).color, allVariantSize.get(j));
                            currentVariant = defaultVariant;
                            if (currentVariant != null) {
                                currentSelectedColor = allVariantColorImage.get(i).color;
                                currentSelectedSize = allVariantSize.get(j);
                                defaultColorIndex = i;
                                defaultSizeIndex= j;
                                break;
                            }
                        }
                    }else{
                        defaultVariant = viewModule.getProductDetailEntity().product.selectedVariant(allVariantColorImage.get(i).color, null);
                        currentVariant = defaultVariant;
                        if (currentVariant != null) {
                            currentSelectedColor = allVariantColorImage.get(i).color;
                            defaultColorIndex = i;
                        }
                    }

                }
                headViewHolder.getBind().includeVariantSelect.flexColor.addView(imageView);
            }

        }
        // flexSize holds one view of its own from the layout. Size chips are inserted before it at
        // index i, which is why the size loops elsewhere stop at count - 1. The count check adds
        // chips only while that single child is there, so a rebind keeps the chips made the first
        // time.
        int childCount = headViewHolder.getBind().includeVariantSelect.flexSize.getChildCount();
        if (allVariantSize != null && childCount <= 1) {
            int height = (int) context.getResources().getDimension(R.dimen.x60);
            FlexboxLayout.LayoutParams params3 = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, height);
            for (int i = 0; i < allVariantSize.size(); i++) {
                String s = allVariantSize.get(i);
                TextView textView = createFlexSizeView(i);
                textView.setLayoutParams(params3);
                textView.setText(s);

                // This search runs only while no size is chosen, for example when there are no
                // color images or no color matched any size. It takes the first size, in list
                // order, that has a variant with any listed color, or by size alone when color
                // images are absent.
                if (TextUtils.isEmpty(currentSelectedSize)) {
                    if (allVariantColorImage!=null){
                        for (int j = 0; j < allVariantColorImage.size(); j++) {
                            defaultVariant = viewModule.getProductDetailEntity().product.selectedVariant(allVariantColorImage.get(j).color, allVariantSize.get(i));
                            currentVariant = defaultVariant;
                            if (currentVariant != null) {
                                currentSelectedColor = allVariantColorImage.get(j).color;
                                currentSelectedSize = allVariantSize.get(i);
                                defaultColorIndex = j;
                                defaultSizeIndex= i;
                                break;
                            }
                        }
                    }else{
                        defaultVariant = viewModule.getProductDetailEntity().product.selectedVariant(null, allVariantSize.get(i));
                        currentVariant = defaultVariant;
                        if (currentVariant != null) {
                            currentSelectedSize = allVariantSize.get(i);
                            defaultSizeIndex = i;
                        }
                    }

                }
                headViewHolder.getBind().includeVariantSelect.flexSize.addView(textView, i);
            }
        }
        // The highlights, the size description, the shipping row and the listener all use the
        // search result or the earlier selection.
        selectDefaultColorAndSize();
        selectWareHouse(defaultVariant);
        if (onSelectVariantListener != null) {
            onSelectVariantListener.onVariantSelected(defaultVariant);
        }

    }

    /**
     * Highlights the tapped color chip and clears the rest. The new color is paired with the
     * current size to look up the variant, the quantity resets to 1, and the listener and the
     * shipping row get the result, which is null when that pair has no variant.
     */
    private class FlexColorImageClickListener implements View.OnClickListener {
        private int index = -1;

        public FlexColorImageClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            int count = headViewHolder.getBind().includeVariantSelect.flexColor.getChildCount();
            for (int i = 0; i < count; i++) {
                ImageView child = (ImageView) headViewHolder.getBind().includeVariantSelect.flexColor.getChildAt(i);
                if (index == i) {
                    child.setBackgroundResource(R.color.colorAccent);
                    ProductVariantImage productVariantImage = allVariantColorImage.get(index);
                    // A chip whose image has no color name is highlighted but changes no
                    // selection.
                    if (productVariantImage != null && !TextUtils.isEmpty(productVariantImage.color)) {
                        headViewHolder.getBind().includeVariantSelect.tvColorDec.setText(context.getString(R.string.you_select, productVariantImage.color));
                        currentSelectedColor = productVariantImage.color;

                        VariantEntity variantEntity = viewModule.getProductDetailEntity().product.selectedVariant(currentSelectedColor, currentSelectedSize);
                        num = 1;
                        currentVariant = variantEntity;
                        defaultVariant = variantEntity;
                        defaultColorIndex = index;
                        if (onSelectVariantListener != null) {
                            onSelectVariantListener.onVariantSelected(variantEntity);
                        }
                        headViewHolder.getBind().includeVariantSelect.etProductQty.setText("" + num);
                        selectWareHouse(variantEntity);
                    }
                } else {
                    child.setBackgroundResource(R.color.white);
                }
            }
        }
    }

    /**
     * The 3 px padding leaves a frame where the background color shows; this frame marks the
     * selected chip in accent color and the others in white.
     */
    private ImageView createFlexColorImageView(int index) {
        ImageView imageView = new ImageView(context);
        imageView.setPadding(3, 3, 3, 3);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new FlexColorImageClickListener(index));
        return imageView;
    }

    private TextView createFlexSizeView(int index) {
        TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.bg_rectangle_gray_bound);
        // The x10 dimension sets both the text size and a padding unit: the horizontal padding is
        // three times it.
        int textSize = (int) context.getResources().getDimension(R.dimen.x10);
        textView.setTextSize(textSize);
        textView.setTextColor(context.getResources().getColor(R.color.color_999999));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(textSize * 3, 0, textSize * 3, 0);
        textView.setOnClickListener(new FlexSizeClickListener(index));
        return textView;
    }

    /**
     * Works like the color listener, but for sizes: the chip's trimmed text becomes the size, the
     * variant is looked up with the current color, and the size description is refreshed too. The
     * loop stops at count - 1, so the layout's own trailing child in flexSize is never cast or
     * restyled.
     */
    private class FlexSizeClickListener implements View.OnClickListener {
        private int index = -1;

        public FlexSizeClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            int count = headViewHolder.getBind().includeVariantSelect.flexSize.getChildCount();
            for (int i = 0; i < count - 1; i++) {
                TextView child = (TextView) headViewHolder.getBind().includeVariantSelect.flexSize.getChildAt(i);
                if (i == index) {
                    child.setBackgroundResource(R.drawable.bg_rectangle_333);
                    child.setTextColor(context.getResources().getColor(R.color.white));
                    currentSelectedSize = child.getText().toString().trim();
                    VariantEntity variantEntity = viewModule.getProductDetailEntity().product.selectedVariant(currentSelectedColor, currentSelectedSize);
                    num = 1;
                    if (onSelectVariantListener != null) {
                        onSelectVariantListener.onVariantSelected(variantEntity);
                    }
                    currentVariant = variantEntity;
                    defaultVariant = variantEntity;
                    defaultSizeIndex = index;
                    headViewHolder.getBind().includeVariantSelect.etProductQty.setText(num + "");
                    selectWareHouse(variantEntity);
                    changeVariantSizeDescription(variantEntity);
                } else {
                    child.setBackgroundResource(R.drawable.bg_rectangle_gray_bound);
                    child.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
            }
        }
    }

    /**
     * Reapplies the highlights from the saved indexes, so after a rebind the chips show the last
     * selection; an index of -1 leaves that group untouched.
     */
    private void selectDefaultColorAndSize() {
        if (defaultColorIndex != -1) {
            for (int i = 0; i < headViewHolder.getBind().includeVariantSelect.flexColor.getChildCount(); i++) {
                ImageView childView = (ImageView) headViewHolder.getBind().includeVariantSelect.flexColor.getChildAt(i);
                if (defaultColorIndex == i) {
                    childView.setBackgroundResource(R.color.colorAccent);
                    ProductVariantImage productVariantImage = allVariantColorImage.get(i);
                    if (productVariantImage != null && !TextUtils.isEmpty(productVariantImage.color)) {
                        headViewHolder.getBind().includeVariantSelect.tvColorDec.setText(context.getString(R.string.you_select, productVariantImage.color));
                    }
                } else {
                    childView.setBackgroundResource(R.color.white);
                }
            }
        }
        if (defaultSizeIndex != -1) {
            int countForSelectSize = headViewHolder.getBind().includeVariantSelect.flexSize.getChildCount();
            for (int i = 0; i < countForSelectSize - 1; i++) {
                TextView child = (TextView) headViewHolder.getBind().includeVariantSelect.flexSize.getChildAt(i);
                if (i == defaultSizeIndex) {
                    child.setBackgroundResource(R.drawable.bg_rectangle_333);
                    child.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    child.setBackgroundResource(R.drawable.bg_rectangle_gray_bound);
                    child.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
            }
        }
        changeVariantSizeDescription(defaultVariant);
    }

    /**
     * Picks the shipping note for a variant. Domestic delivery data wins, with its own HTML
     * message and icon; a variant without it falls back to the product-level free-shipping note,
     * and a null variant hides the row. Links in the message go to DeepLinkUtils.
     */
    private void selectWareHouse(VariantEntity variantEntity) {
        if (variantEntity != null) {
            if (variantEntity.domesticDelivery != null) {
                headViewHolder.getBind().llShippingPromotion.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(variantEntity.domesticDelivery.message)) {
                    headViewHolder.getBind().tvFreeShipping.setText(Html.fromHtml(variantEntity.domesticDelivery.message));
                    headViewHolder.getBind().tvFreeShipping.setMovementMethod(new TextViewLinkHandler() {
                        @Override
                        public void onLinkClick(String url) {
                            DeepLinkUtils.getInstance().deepLink(context, url);
                        }
                    });
                    headViewHolder.getBind().tvFreeShipping.setVisibility(View.VISIBLE);
                    headViewHolder.getBind().llShippingPromotion.setVisibility(View.VISIBLE);
                } else {
                    headViewHolder.getBind().llShippingPromotion.setVisibility(View.GONE);
                    headViewHolder.getBind().tvFreeShipping.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(variantEntity.domesticDelivery.icon)) {
                    headViewHolder.getBind().ivPlane.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headViewHolder.getBind().ivPlane.getLayoutParams();
                    layoutParams.width = (int) context.getResources().getDimension(R.dimen.x112);
                    headViewHolder.getBind().ivPlane.setLayoutParams(layoutParams);
                    // Glide refuses to start loads for a destroyed activity, so in that case the
                    // icon stays empty.
                    if (activity != null && !activity.isDestroyed())
                        Glide.with(activity).load(variantEntity.domesticDelivery.icon).into(headViewHolder.getBind().ivPlane);
                    headViewHolder.getBind().ivPlane.setVisibility(View.VISIBLE);
                } else {
                    headViewHolder.getBind().ivPlane.setVisibility(View.GONE);
                }
            } else {
                mapperFreeShipping();
            }
        } else {
            headViewHolder.getBind().llShippingPromotion.setVisibility(View.GONE);
        }
    }

    /**
     * When the product ships free, shows the session message stored under key M1080, with its
     * links and an optional x50 square icon. Without that message nothing changes, and when
     * shipping is not free the row is hidden.
     */
    private void mapperFreeShipping() {
        if (viewModule.isFreeShipping()) {
            MessageEntity msg = BaseApplication.mSession.allMessages.get("M1080");
            if (msg != null) {
                headViewHolder.getBind().tvFreeShipping.setText(Html.fromHtml(msg.message));
                headViewHolder.getBind().tvFreeShipping.setMovementMethod(new TextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        DeepLinkUtils.getInstance().deepLink(context, url);
                    }
                });
                if (!TextUtils.isEmpty(msg.imageUrl)) {
                    headViewHolder.getBind().ivPlane.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) headViewHolder.getBind().ivPlane.getLayoutParams();
                    p.height = p.width = (int) context.getResources().getDimension(R.dimen.x50);
                    headViewHolder.getBind().ivPlane.setLayoutParams(p);
                    if (activity != null && !activity.isDestroyed())
                        Glide.with(context).load(msg.imageUrl).into(headViewHolder.getBind().ivPlane);
                } else {
                    headViewHolder.getBind().ivPlane.setVisibility(View.GONE);
                }

                headViewHolder.getBind().ivPlane.setVisibility(View.VISIBLE);
                headViewHolder.getBind().tvFreeShipping.setVisibility(View.VISIBLE);
                headViewHolder.getBind().llShippingPromotion.setVisibility(View.VISIBLE);
            }
        } else {
            headViewHolder.getBind().llShippingPromotion.setVisibility(View.GONE);
        }
    }


    private void updateCommentView() {
        // Rebuilt from scratch on each call: up to three reviews, then a view-more button that
        // leads to all reviews. For example, 5 comments show the first 3, and 2 comments show
        // both.
        headViewHolder.getBind().llComments.removeAllViews();
        if (commentEntity.comments.size() > 3) {
            for (int i = 0; i < 3; i++) {
                final ArrayList<CommentEntity> comments = commentEntity.comments;
                ItemReviewBinding itemReviewBinding = ItemReviewBinding.inflate(LayoutInflater.from(context));
                itemReviewBinding.setUrl(UrlMapper.getFaceImageUrl(comments.get(i).customerId));
                itemReviewBinding.setComment(comments.get(i));
                headViewHolder.getBind().llComments.addView(itemReviewBinding.getRoot());
            }

        } else {
            for (int i = 0; i < commentEntity.comments.size(); i++) {
                final ArrayList<CommentEntity> comments = commentEntity.comments;
                ItemReviewBinding itemReviewBinding = ItemReviewBinding.inflate(LayoutInflater.from(context));
                itemReviewBinding.setUrl(UrlMapper.getFaceImageUrl(comments.get(i).customerId));
                itemReviewBinding.setComment(comments.get(i));
                headViewHolder.getBind().llComments.addView(itemReviewBinding.getRoot());
            }
        }

        View moreView = View.inflate(context, R.layout.view_more, null);
        Button bt = moreView.findViewById(R.id.bt_view_more_review);
        bt.setOnClickListener(v -> enterReviewsPage());
        headViewHolder.getBind().llComments.addView(moreView);

        // The collapse toggle is wired only once per adapter; its expanded height is measured
        // after the list's first layout and reused by every later toggle.
        if (!hasSetListener) {
            final int[] viewH = {0};
            headViewHolder.getBind().llComments.post(() -> viewH[0] = headViewHolder.getBind().llComments.getMeasuredHeight());

            headViewHolder.getBind().ibReview.setOnClickListener(v -> {
                if (isReviewExpanded) {
                    animation(headViewHolder.getBind().llComments, viewH[0], 0);
                    headViewHolder.getBind().ibReview.setImageResource(R.drawable.ic_add);
                    isReviewExpanded = false;
                } else {
                    animation(headViewHolder.getBind().llComments, 0, viewH[0]);
                    headViewHolder.getBind().ibReview.setImageResource(R.drawable.ic_des);
                    isReviewExpanded = true;
                }
            });
            hasSetListener = true;
        }
    }

    /**
     * Opens all reviews with the product id, the product name and the review summary, so
     * commentEntity must already be set when this runs.
     */
    private void enterReviewsPage() {
        Intent intent = AllReviewActivity.Companion.navigator(context, viewModule.getProductDetailEntity().product.id, viewModule.getProductDetailEntity().product.name,commentEntity.commentSummary);
        context.startActivity(intent);
    }

    /**
     * Caches the first nonzero measured height; a 0 passed before layout leaves height at 0, so a
     * later tap can store the real value. Each tap animates between that height and 0 and swaps
     * the icon.
     */
    private void swipeDescription(int h) {
        if (height == 0) {
            height = h;
        }
        if (isDescriptionExpand) {

            headViewHolder.getBind().ibDescription.setImageResource(R.drawable.ic_add);
            animation(headViewHolder.getBind().tvDescription, height, 0);
            isDescriptionExpand = false;
        } else {
            headViewHolder.getBind().ibDescription.setImageResource(R.drawable.ic_des);
            animation(headViewHolder.getBind().tvDescription, 0, height);
            isDescriptionExpand = true;
        }
    }


    /**
     * A null variant leaves the last description as it is.
     */
    private void changeVariantSizeDescription(VariantEntity variantEntity) {
        if (variantEntity == null) return;
        if (!TextUtils.isEmpty(variantEntity.description)) {
            headViewHolder.getBind().includeVariantSelect.tvSizeDec.setText(variantEntity.description);
            headViewHolder.getBind().includeVariantSelect.tvSizeDec.setVisibility(View.VISIBLE);
        } else {
            headViewHolder.getBind().includeVariantSelect.tvSizeDec.setVisibility(View.GONE);
        }
    }

    /**
     * Animates the view's layout height over 300 ms with acceleration; the cast requires the
     * target's parent to be a RelativeLayout.
     */
    private void animation(View target, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) target.getLayoutParams();
            p.height = value;
            target.setLayoutParams(p);
        });
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.start();

    }


    /**
     * Shows or hides the loading footer by keeping a null as the last entry of data. Nothing
     * happens on a null or empty list, so the footer only ever follows at least one product. A
     * repeated show or hide neither adds nor removes a second time.
     */
    public synchronized void setFooterVisible(boolean isVisible) {


        if (data == null) {
            return;
        }

        if (data.size() < 1) {
            return;
        }

        if (isVisible) {

            if (data.get(data.size() - 1) != null) {
                data.add(null);

                // After the add, size is n + 1 and the footer sits at position n + 2, which is
                // size + 1: 10 products give 11 entries and position 12. The notify is posted so
                // it does not fire inside a layout or scroll pass. recyclerView comes from
                // onAttachedToRecyclerView, so the adapter must be attached first.
                recyclerView.post(() -> notifyItemInserted(data.size() + 1));
            }
            // A footer holder that already exists is reset to the loading state.
            if (footerViewHolder != null) {
                footerViewHolder.pb_load.setVisibility(View.VISIBLE);
                footerViewHolder.tv_no_data.setVisibility(View.GONE);
            }
        } else {
            if (data.get(data.size() - 1) == null) {
                data.remove(data.size() - 1);
                // The footer was at index size (after the removal), that is adapter position size + 2.
                recyclerView.post(() -> notifyItemRemoved(data.size() + 2));
            }

        }


    }

    /**
     * Swaps the footer for the next page. A null or empty page leaves the footer in place and
     * shows its no-data text. A page is added only while a footer is showing; otherwise it is
     * dropped.
     */
    public void addMoreData(List<ProductEntity> newData) {
        if (newData == null || newData.size() == 0) {

            if (footerViewHolder != null) {
                footerViewHolder.tv_no_data.setVisibility(View.VISIBLE);
                footerViewHolder.pb_load.setVisibility(View.GONE);
            }
            return;
        }

        if (data == null) {
            return;
        }

        if (data.size() < 1) {
            return;
        }

        if (data.get(data.size() - 1) != null) {
            return;
        }

        data.remove(data.size() - 1);

        // Positions are taken after the removal. For example, 10 products plus the footer become
        // 10 entries, the footer at position 12 is removed, and 5 new products are inserted at
        // positions 12 to 16, where the footer was.
        notifyItemRemoved(data.size() + 2);


        int positionStart = data.size() + 2;

        data.addAll(newData);

        notifyItemRangeInserted(positionStart, newData.size());

    }

    /**
     * True while the null footer marker ends the list.
     */
    public boolean footerIsVisible() {
        if (data == null || data.size() < 1) {
            return false;
        }
        return data.get(data.size() - 1) == null;
    }

    /**
     * Stops the countdown clocks with the tags they were started with and drops them, so a second
     * call does nothing.
     */
    public void stopTimer(){
        if(cv_pre != null){
            cv_pre.stop("timer_pre");
            cv_pre = null;
        }
        if(cv_sale != null){
            cv_sale.stop("timer_flash_deal");
            cv_sale = null;
        }
    }

    /**
     * Footer row with a spinner shown while loading and a text shown when a page came back empty.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        final TextView tv_no_data;
        final ProgressBar pb_load;

        FooterViewHolder(View itemView) {
            super(itemView);
            tv_no_data = itemView.findViewById(R.id.tv_no_data);
            pb_load = itemView.findViewById(R.id.pb_load);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductViewBinding bind;

        public ItemProductViewBinding getBind() {
            return bind;
        }

        ItemViewHolder(View itemView) {
            super(itemView);

            bind = ItemProductViewBinding.bind(itemView);
        }
    }

    /**
     * Head row holder; every head helper reaches its binding through headViewHolder.
     */
    private static class HeadViewHolder extends RecyclerView.ViewHolder {
        private final ViewProductHeadBinding bind;

        public ViewProductHeadBinding getBind() {
            return bind;
        }

        HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            bind = ViewProductHeadBinding.bind(itemView);
        }
    }

    private static class ProductImageViewHolder extends RecyclerView.ViewHolder {
        private final ViewViewPagerBinding bind;

        public ViewViewPagerBinding getBind() {
            return bind;
        }

        ProductImageViewHolder(@NonNull View itemView) {
            super(itemView);
            bind = ViewViewPagerBinding.bind(itemView);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * save gets 1 from the head and an adapter position from product rows, plus the product id and
     * the wished state to set; for guests, onLogin is called instead of save.
     */
    public interface OnButtonClickListener {
        void save(int position,String productId, boolean isLiked);

        void onLogin();

        void share();


    }

    /**
     * Receives the variant after the default search and after each chip tap; the variant may be
     * null.
     */
    public interface OnSelectVariantListener {
        void onVariantSelected(VariantEntity variant);
    }



}

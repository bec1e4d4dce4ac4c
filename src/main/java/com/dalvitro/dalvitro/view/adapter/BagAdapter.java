/*
 * Drives the shopping-bag RecyclerView. The list of mixed row models handed to setList is
 * classified by getItemViewType through instanceof checks; onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder fills each row and wires its clicks. Most
 * actions are forwarded rather than handled here: selection changes go to
 * ShoppingCartFragment.selectProduct; quantity, payment and coupon actions go to the
 * OnButtonlectDelectAllClickListener; dialogs and single deletes go to OnButtonClickListener;
 * countdown expiry goes to OnRefreshBagListener. Binding reads shared state from the BagEntity
 * given by setBagEntity, from static counters and lists in BagDataMapper, and from
 * BaseApplication's session and server time. The shipping-method, payment and credit rows read
 * bagEntity fields directly, so setBagEntity must be called before those rows bind.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemBagCouponBinding;
import com.dalvitro.dalvitro.databinding.ItemBagCreditBinding;
import com.dalvitro.dalvitro.databinding.ItemBagDomesticCountryBinding;
import com.dalvitro.dalvitro.databinding.ItemBagEditBinding;
import com.dalvitro.dalvitro.databinding.ItemBagGiftInfoBinding;
import com.dalvitro.dalvitro.databinding.ItemBagOverseasDeliveryBinding;
import com.dalvitro.dalvitro.databinding.ItemBagPaymentListBinding;
import com.dalvitro.dalvitro.databinding.ItemBagProductBinding;
import com.dalvitro.dalvitro.databinding.ItemBagProductNoneBinding;
import com.dalvitro.dalvitro.databinding.ItemBagReturnInsuranceBinding;
import com.dalvitro.dalvitro.databinding.ItemBagShippingAddressBinding;
import com.dalvitro.dalvitro.databinding.ItemBagSummaryBinding;
import com.dalvitro.dalvitro.databinding.ItemFreeprogramBinding;
import com.dalvitro.dalvitro.databinding.ItemPaymentViewBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule;
import com.dalvitro.dalvitro.databinding.viewmodule.BagProductViewModule;
import com.dalvitro.dalvitro.mapper.BagDataMapper;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.modules.BagCoupon;
import com.dalvitro.dalvitro.modules.BagCredits;
import com.dalvitro.dalvitro.modules.BagEditVariant;
import com.dalvitro.dalvitro.modules.BagGift;
import com.dalvitro.dalvitro.modules.ShoppingCartWrapper;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.ChangeProductDialog;
import com.dalvitro.dalvitro.view.activity.AddressActivity;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.SelectAddressActivity;
import com.dalvitro.dalvitro.view.activity.SelectCouponActivity;
import com.dalvitro.dalvitro.view.activity.SelectShippingMethodActivity;
import com.dalvitro.dalvitro.view.customview.ClockView5;
import com.dalvitro.dalvitro.view.customview.EditVariantBottomV2Sheet;
import com.dalvitro.dalvitro.view.customview.OrderDisplayView;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagVariantEntity;
import com.garrivan.domain.entity.BagVariantNoneEntity;
import com.garrivan.domain.entity.DisplayEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.OrderSummaryEntity;
import com.garrivan.domain.entity.PayMethod;
import com.garrivan.domain.entity.PaymentTypeModule;
import com.garrivan.domain.entity.PaymentWrapper;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.entity.ShippingMethodEntity;
import com.garrivan.domain.entity.ShoppingFreeProgramModle;
import com.garrivan.domain.module.BaseResponse;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mercadopago.lite.model.PaymentMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is also the shared click listener for the delete icons of product rows. Those icons
 * carry their entity in the view tag and are routed through onClick below. Every other click is a
 * lambda or anonymous listener created inside onBindViewHolder for the row being bound.
 */
public class BagAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * These view-type ids are returned by getItemViewType and switched on in both
     * onCreateViewHolder and onBindViewHolder. Their numeric order means nothing; the values only
     * have to be distinct and to match in all three places. That is why PRODUCT_NONE is 11 and
     * PRODUCT_FREE is 12 while the rest run from 0 to 10.
     */
    private static final int VIEW_TYPE_SHIPPING_ADDRESS = 0;
    private static final int VIEW_TYPE_DOMESTIC_DELIVERY = 1;
    private static final int VIEW_TYPE_PRODUCT = 2;
    private static final int VIEW_TYPE_PRODUCT_NONE = 11;
    private static final int VIEW_TYPE_SHIPPING_METHOD = 3;
    private static final int VIEW_TYPE_CREDIT = 4;
    private static final int VIEW_TYPE_COUPON = 5;
    private static final int VIEW_TYPE_ORDER_SUMMARY = 6;
    private static final int VIEW_TYPE_EDIT_PRODUCT = 7;
    private static final int VIEW_TYPE_GIFT = 8;
    private static final int VIEW_TYPE_SHIPPING_INSURANCE = 9;
    private static final int VIEW_TYPE_PAYMENT_LIST = 10;
    private static final int VIEW_TYPE_PRODUCT_FREE = 12;

    /**
     * Holds the row models in display order. The runtime class of each element alone decides its
     * row type. A new model class therefore needs a branch in getItemViewType and a case in both
     * switches.
     */
    private List<Object> list;

    /**
     * Set from the parent view in onCreateViewHolder, so it is null until the first holder has
     * been created. Every bind path that starts an activity, loads an image with Glide or reads a
     * string resource depends on it.
     */
    private Context context;

    /**
     * The whole bag response supplied by setBagEntity. Bind code reads its shippingDetail,
     * serverTime, selected pay method, coupon-field flags, expected points and shipping-method
     * list from here.
     */
    private BagEntity bagEntity;
    private final ShoppingCartFragment fragment;

    /**
     * Radio buttons of the payment rows currently shown. Each payment row sits in its own inflated
     * layout, so this list is how the adapter keeps exactly one button checked: a click checks the
     * tapped button and unchecks every other one. The list is cleared and refilled on each
     * payment-list bind.
     */
    private List<RadioButton> paymentRadioButtons = new ArrayList<>(12);
    /**
     * The pay method the user last chose. A payment-list bind sets it to the method whose id
     * matches bagEntity.selectedPayMethod, and any radio tap replaces it. It is read through
     * getCurrentPayment.
     */
    private PayMethod currentPayment;
    private OnVariantChangeListener onVariantChangeListener;
    private OnRefreshBagListener onRefreshBagListener;
    private OnButtonClickListener onButtonClickListener;
    private OnButtonlectDelectAllClickListener onButtonDelectAllClickListener;

    /**
     * Recomputed from the BagDataMapper counters every time the domestic header binds. A toggle
     * made by a click therefore lasts only until the next bind of that header.
     */
    public boolean isFlagUsa = false;  //判断选择了usa的item点击状态
    /**
     * Recomputed from the BagDataMapper other-product counters each time the shipping-method row
     * binds, the same way the domestic flag is.
     */
    public boolean isFlagOther = false;  //判断选择了other的item点击状态
    /**
     * Set to true while binding a selected domestic product that cannot ship to the current valid
     * address. Once it is true, taps on the domestic header are ignored. setList and setBagEntity
     * put it back to false.
     */
    public boolean isFlagUsaAddrss = false;  //判断选择了usa 选择收货地址的状态
    /**
     * Raised by handlerNum and by the edit sheet callback whenever an edit-mode quantity or
     * variant changes. Nothing in this class lowers it again.
     */
    public boolean edited = false;
    /**
     * When the list given to setList starts with a BagEditVariant, this field becomes that same
     * list object. editVariant indexes it with the adapter position, so row positions and indexes
     * here must line up.
     */
    private List<Object> bagEditVariants = new ArrayList<>();
    /**
     * Every edit-row checkbox that has been bound, each added once. selectAllEditVariant toggles
     * these directly when BagDataMapper.listEditAll is null.
     */
    private List<CheckBox> editCheckBoxes = new ArrayList<>();
    /**
     * The edit rows that are currently ticked. The checkbox listener keeps it free of duplicates,
     * and selectAllEditVariant fills or clears it in bulk.
     */
    private List<BagEditVariant> editSelectVariants = new ArrayList<>();
    /**
     * Countdown views keyed by the adapter position they were bound at. They are filled whenever a
     * row with a promotion or a limited-time purchase binds, so that stopClock can halt every
     * running timer.
     */
    private SparseArray<ClockView5> clockViews = new SparseArray<>();
    /**
     * Returns the pay methods of the last bound PaymentWrapper. It is null until the payment row
     * has bound once.
     */
    public List<PayMethod> getCurrentPaymentList() {
        return payMethodList;
    }

    private List<PayMethod> payMethodList;
    /**
     * The method list passed in by setList. Only the branch for pay-method id 20 draws it, as a
     * strip of selectable thumbnails.
     */
    List<PaymentMethod> methodList;
    /**
     * Set by selectType(). When it has entries, the generic pay-method branch draws their logos as
     * a selectable strip.
     */
    List<PaymentTypeModule.ResultBean> selectType;
    /**
     * Set by currentStatus(). In this class only the insurance row reads this field: value 2 hides
     * the insurance switch. Product rows ask the fragment for its status, and the payment row
     * reads the static ShoppingCartFragment.currentStatus.
     */
    int currentStatus;
    /**
     * 判断是否刚进入其他页面再进入
     */
    boolean flag = true;
    /**
     * 判断编辑商品是否全选
     */
    public boolean isFlag = false;

    public PayMethod getCurrentPayment() {
        return currentPayment;
    }

    /**
     * Keeps the fragment that receives selection, insurance, credit, loading and activity-result
     * requests from the rows.
     */
    public BagAdapter(final ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the live list, not a copy, so callers see the variant ids that the edit sheet
     * callback writes into it.
     */
    public List<Object> getBagEditVariants() {
        return bagEditVariants;
    }


    public List<BagEditVariant> getEditSelectVariants() {
        return editSelectVariants;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the adapter after swapping
     * the list. The method list is stored at the same time for the id 20 payment strip.
     */
    public void setList(final List<Object> list, List<PaymentMethod> methodList) {
        this.list = list;
        this.methodList = methodList;
        flag = true;
        // Edit mode is detected from the first element only. A list that starts with a
        // BagEditVariant is also adopted as bagEditVariants; any other list leaves the previous
        // edit list in place.
        if (list != null && list.size() > 0 && list.get(0) instanceof BagEditVariant) {
            bagEditVariants = list;
        }
        isFlagUsaAddrss = false;//每次刷新都默认初始化
    }

    public List<Object> getList() {
        return this.list;
    }


    public void setBagEntity(final BagEntity bagEntity) {
        // Also does not notify. Resetting isFlagUsaAddrss here lets the next product bind decide
        // it again against the new address.
        this.bagEntity = bagEntity;
        isFlagUsaAddrss = false;//每次刷新都默认初始化
    }


    /**
     * 选择的支付方式
     *
     * @param selectType
     */
    public void selectType(List<PaymentTypeModule.ResultBean> selectType) {
        // Unlike setList, this triggers a full rebind, so the payment row redraws its logo strip
        // from the new list.
        this.selectType = selectType;
        notifyDataSetChanged();
    }

    /**
     * 判断是placeorder进入还是购物车进入
     *
     * @param currentStatus
     */
    public void currentStatus(int currentStatus) {
        // Triggers a full rebind so the insurance row re-applies the status 2 rule.
        this.currentStatus = currentStatus;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Captured here because bind and click code need an activity-level context for inflation,
        // Glide and startActivity. It comes from the RecyclerView itself.
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_SHIPPING_ADDRESS:
                // Every binding is inflated with attachToParent false, because RecyclerView
                // attaches the holder's item view itself.
                ItemBagShippingAddressBinding addressBinding = ItemBagShippingAddressBinding.inflate(layoutInflater, parent, false);
                viewHolder = new AddressViewHolder(addressBinding);
                break;
            case VIEW_TYPE_DOMESTIC_DELIVERY:
                ItemBagDomesticCountryBinding countryBinding = ItemBagDomesticCountryBinding.inflate(layoutInflater, parent, false);
                viewHolder = new CountryViewHolder(countryBinding);
                break;
            case VIEW_TYPE_PRODUCT:
                ItemBagProductBinding productBinding = ItemBagProductBinding.inflate(layoutInflater, parent, false);
                viewHolder = new BagProductViewHolder(productBinding);
                break;
            case VIEW_TYPE_PRODUCT_NONE:
                ItemBagProductNoneBinding productNoneBinding = ItemBagProductNoneBinding.inflate(layoutInflater, parent, false);
                viewHolder = new BagProductViewNoneHolder(productNoneBinding);
                break;
            case VIEW_TYPE_SHIPPING_METHOD:
                ItemBagOverseasDeliveryBinding deliveryBinding = ItemBagOverseasDeliveryBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OverseasViewHolder(deliveryBinding);
                break;
            case VIEW_TYPE_CREDIT:
                ItemBagCreditBinding creditBinding = ItemBagCreditBinding.inflate(layoutInflater, parent, false);
                viewHolder = new CreditsViewHolder(creditBinding);
                break;
            case VIEW_TYPE_COUPON:
                ItemBagCouponBinding couponBinding = ItemBagCouponBinding.inflate(layoutInflater, parent, false);
                viewHolder = new CouponViewHolder(couponBinding);
                break;
            case VIEW_TYPE_ORDER_SUMMARY:
                ItemBagSummaryBinding summaryBinding = ItemBagSummaryBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderSummaryViewHolder(summaryBinding);
                break;
            case VIEW_TYPE_EDIT_PRODUCT:
                ItemBagEditBinding editBinding = ItemBagEditBinding.inflate(layoutInflater, parent, false);
                viewHolder = new EditViewHolder(editBinding);
                break;
            case VIEW_TYPE_GIFT:
                ItemBagGiftInfoBinding giftInfoBinding = ItemBagGiftInfoBinding.inflate(layoutInflater, parent, false);
                viewHolder = new GiftViewHolder(giftInfoBinding);
                break;
            case VIEW_TYPE_SHIPPING_INSURANCE:
                ItemBagReturnInsuranceBinding returnInsuranceBinding = ItemBagReturnInsuranceBinding.inflate(layoutInflater, parent, false);
                viewHolder = new InsuranceViewHolder(returnInsuranceBinding);
                break;
            case VIEW_TYPE_PAYMENT_LIST:
                ItemBagPaymentListBinding paymentListBinding = ItemBagPaymentListBinding.inflate(layoutInflater, parent, false);
                viewHolder = new PaymentListHolder(paymentListBinding);
                break;
            case VIEW_TYPE_PRODUCT_FREE:
                ItemFreeprogramBinding freeprogramBinding = ItemFreeprogramBinding.inflate(layoutInflater, parent, false);
                viewHolder = new PaymentFreeListHolder(freeprogramBinding);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the model instead of being taken from the holder. Both
        // values come from getItemViewType for this position, so the casts below match the holder
        // onCreateViewHolder built.
        final int viewType = getItemViewType(position);
        final Object data = list.get(position);
        switch (viewType) {
            case VIEW_TYPE_SHIPPING_ADDRESS:
                flag = true;
                ShippingAddressEntity addressEntity = (ShippingAddressEntity) data;
                AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
                addressViewHolder.getBinding().setAddress(addressEntity);
                // The add-address area and the existing-address area both go to editAddress, which
                // chooses between the saved-address picker and the address editor.
                addressViewHolder.getBinding().rlAddressAdd.setOnClickListener(view -> editAddress());
                addressViewHolder.getBinding().rlAddress.setOnClickListener(view -> editAddress());
                // executePendingBindings applies the data-binding variables immediately instead of
                // on the next frame, so the row has its final content before RecyclerView measures
                // it.
                addressViewHolder.getBinding().executePendingBindings();
                break;
            case VIEW_TYPE_DOMESTIC_DELIVERY:
                ShoppingCartWrapper.CountryDomestic countryDomestic = (ShoppingCartWrapper.CountryDomestic) data;
                CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
                countryViewHolder.getBinding().setData(countryDomestic);
                countryViewHolder.getBinding().executePendingBindings();
                // The header toggles every domestic product at once by passing
                // BagDataMapper.variantIdUsa to the fragment, not a single variant id.
                countryViewHolder.getBinding().cbProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While a selected domestic product cannot ship to the current address,
                        // isFlagUsaAddrss is true and the header ignores the tap.
                        if (isFlagUsaAddrss) {
                            return;
                        }
                        // Flips the local flag before telling the fragment. The next bind
                        // recomputes the flag from the counters, so the state the fragment
                        // produces is what ends up on screen.
                        isFlagUsa = !isFlagUsa;
                        //传递进fragment去处理
                        fragment.selectProduct(isFlagUsa, BagDataMapper.variantIdUsa);


                    }
                });
                       //初始化usa的选择状态
                if (BagDataMapper.selectUsaProduct == BagDataMapper.selectUsaAllProduct) {
                    // The header shows checked only when the selected domestic count equals the
                    // total. For example, 3 of 3 shows checked and 2 of 3 shows unchecked; 0 of 0
                    // also counts as all selected.
                    isFlagUsa = true;
                } else {
                    isFlagUsa = false;
                }
                // The icon is set on every bind so a recycled header never keeps the image of the
                // row it showed before.
                if (isFlagUsa) {
                    countryViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_check_l);
                } else {
                    countryViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_uncheck_l);
                }

                break;
            case VIEW_TYPE_PRODUCT:
                final BagVariantEntity bagVariantEntity = (BagVariantEntity) data;
                BagProductViewHolder bagProductViewHolder = (BagProductViewHolder) holder;
                // A new view module is built on every bind. It receives the bag's shipping address
                // only when a bag has been set.
                final BagProductViewModule module = new BagProductViewModule(bagVariantEntity);
                if (bagEntity != null) {
                    module.setShippingAddressEntity(bagEntity.shippingDetail);
                }
                // The reset text acts on the module's state. State 2 asks the listener to switch
                // shipping for this variant, state 3 reports the variant with its inventory, and
                // any other state does nothing.
                bagProductViewHolder.getBinding().tvReset.setOnClickListener(v -> {
                    if (module.getVariantState() == 2) {
                        if (onVariantChangeListener != null) {
                            onVariantChangeListener.onSwitchShip(bagVariantEntity.variantId);
                        }
                    } else if (module.getVariantState() == 3) {
                        if (onVariantChangeListener != null) {
                            onVariantChangeListener.onHandInventory(bagVariantEntity.variantId, bagVariantEntity.inventory);
                        }
                    }
                });
                // The entity travels in the delete icon's tag, so the shared onClick can read the
                // variant id without a separate listener for each row.
                bagProductViewHolder.getBinding().ivDeleteProduct.setTag(bagVariantEntity);
                bagProductViewHolder.getBinding().ivDeleteProduct.setOnClickListener(this);

                // The promotion label shows only when the variant uses a combinatorial promotion
                // and has a title. Otherwise it is hidden so a recycled row does not keep an old
                // label.
                if (bagVariantEntity.isUsedCombinatorialPromotion && bagVariantEntity.isUsedCombinatorTitle != null) {
                    bagProductViewHolder.getBinding().tvPromotion.setText(bagVariantEntity.isUsedCombinatorTitle);
                    bagProductViewHolder.getBinding().tvPromotion.setVisibility(View.VISIBLE);
                } else {
                    bagProductViewHolder.getBinding().tvPromotion.setVisibility(View.GONE);
                }

                if (fragment.getCurrentStatus() == 2) {
                    bagProductViewHolder.getBinding().cbProduct.setClickable(false);
                } else {
                    bagProductViewHolder.getBinding().cbProduct.setClickable(true);
                }
                // Picks the countdown source by priority. A general promotion end time wins over a
                // limited-time purchase end; with neither, the clock is stopped and the time bar
                // hidden.
                if (bagVariantEntity.promotionEndTime != null) {
                    // Remaining time is the end time minus the server-adjusted now returned by
                    // BaseApplication.getServerTime. For example, an end of 10000 and a now of
                    // 4000 pass 6000 to the clock, in whatever unit those fields share.
                    long time = bagVariantEntity.promotionEndTime - BaseApplication.getServerTime(bagEntity.serverTime);
                    Glide.with(context).load(bagVariantEntity.promotionIcon).into(bagProductViewHolder.getBinding().ivIcon);
                    bagProductViewHolder.getBinding().cvProduct.setTime(time, position);
                    // Registered under its position so stopClock can reach this view later.
                    clockViews.put(position, bagProductViewHolder.getBinding().cvProduct);
                    // When the countdown ends, the time bar is hidden and the bag is reloaded.
                    // Without a refresh listener nothing happens and the bar stays visible.
                    bagProductViewHolder.getBinding().cvProduct.setTimeOverListener(() -> {
                        if (onRefreshBagListener != null) {
                            bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                            onRefreshBagListener.onRefresh();
                        }
                    });
                    bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.VISIBLE);
                } else if (bagVariantEntity.limitedTimePurchasePromotionPrice != null) {
                    long time = bagVariantEntity.endLimitedTimePurchaseTime - BaseApplication.getServerTime(bagEntity.serverTime);
                    bagProductViewHolder.getBinding().cvProduct.setTime(time, position);
                    clockViews.put(position, bagProductViewHolder.getBinding().cvProduct);
                    Glide.with(context).load(bagVariantEntity.limitedTimePurchasePromotionIcon).into(bagProductViewHolder.getBinding().ivIcon);
                    bagProductViewHolder.getBinding().cvProduct.setTimeOverListener(() -> {
                        if (onRefreshBagListener != null) {
                            bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                            // Besides the reload, a finished limited-time purchase clears the
                            // session's minLimitedPurchaseTime and the cart notification count.
                            // When BaseApplication counts no running activity, it also broadcasts
                            // the "homekey" action.
                            BaseApplication.mSession.minLimitedPurchaseTime = 0;
                            BaseApplication.cartNotificationNum = 0;
                            onRefreshBagListener.onRefresh();
                            if (BaseApplication.activityCount == 0) {
                                Intent intent = new Intent();
                                intent.setAction("homekey");
                                context.sendBroadcast(intent);
                            }
                        }
                    });
                    bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.VISIBLE);
                } else {
                    // stop takes the position, the same key that setTime and clockViews use.
                    bagProductViewHolder.getBinding().cvProduct.stop(position);
                    bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                }
                if (bagVariantEntity.selected) {
                    if (bagVariantEntity.isDomesticDelivery) {
                        // A selected domestic row shows checked only when domestic delivery is
                        // enabled and either there is no valid address or the address country
                        // equals the variant's countryCode. For example, with delivery enabled, a
                        // valid DE address and countryCode FR, the row shows unchecked and sets
                        // isFlagUsaAddrss.
                        if (bagVariantEntity.isDomesticDeliveryEnabled
                                && (bagEntity.shippingDetail == null || !bagEntity.shippingDetail.isAddressValid() || bagEntity.shippingDetail.country.value.equals(bagVariantEntity.countryCode))) {
                            bagProductViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_check_l);
                        } else {
                            //没有选中不能配置的时候 状态更新
                            isFlagUsaAddrss = true;
                            bagProductViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_uncheck_l);
                        }
                    } else {
                        // Non-domestic selected rows are always drawn checked, with no address
                        // test.
                        bagProductViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_check_l);
                    }
                } else {
                    bagProductViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_uncheck_l);
                }

                //跳转到商品详情
                bagProductViewHolder.getBinding().getRoot().setOnClickListener(v -> enterProductDetailPage(bagVariantEntity.productId));
                //点击选择变体状态
                bagProductViewHolder.getBinding().cbProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the same rule as the icon: a domestic row that cannot ship to
                        // the current valid address ignores taps, so its selection cannot be
                        // toggled.
                        if (bagVariantEntity.isDomesticDelivery) {
                            if (!bagVariantEntity.isDomesticDeliveryEnabled || (bagEntity.shippingDetail != null && bagEntity.shippingDetail.isAddressValid() && !bagEntity.shippingDetail.country.value.equals(bagVariantEntity.countryCode))) {
                                return;
                            }
                        }
                        // The entity is flipped locally before the fragment is told, so its flag
                        // already agrees with the value passed to selectProduct.
                        bagVariantEntity.selected = !bagVariantEntity.selected;
                        changeProductSelect(bagVariantEntity.selected, bagVariantEntity);
                    }
                });
                //此处对变化数量进行处理
                bagProductViewHolder.getBinding().linearProductAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog receives the entity itself. confirm passes the entity it
                        // returns on to updataQuantity, and the dialog closes on both confirm and
                        // cancel.
                        final ChangeProductDialog changeProductDialog = new ChangeProductDialog(context, bagVariantEntity);
                        changeProductDialog.setClickListener(new ChangeProductDialog.ClickListener() {
                            @Override
                            public void confirm(BagVariantEntity bagVariantEntity) {
                                //对修改数量再次接口请求
                                if (onButtonDelectAllClickListener != null) {
                                    onButtonDelectAllClickListener.updataQuantity(bagVariantEntity);
                                }
                                changeProductDialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                changeProductDialog.dismiss();
                            }
                        });
                        changeProductDialog.show();
                    }
                });
                //修改数量置灰
                if (bagVariantEntity.quantity == 1) {
                    // At quantity 1 the minus icon uses the iv_minus drawable and the tap handler
                    // below does nothing. Above 1 it uses ic_des.
                    bagProductViewHolder.getBinding().imgMinus.setImageResource(R.drawable.iv_minus);
                } else {
                    bagProductViewHolder.getBinding().imgMinus.setImageResource(R.drawable.ic_des);
                }
                //数量减1
                bagProductViewHolder.getBinding().imgMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quantity never drops below 1 here. For example, 2 becomes 1 and is sent
                        // to the listener, while a tap at 1 changes nothing and sends nothing.
                        if (bagVariantEntity.quantity != 1) {
                            bagVariantEntity.quantity = bagVariantEntity.quantity - 1;
                            //修改数量
                            if (onButtonDelectAllClickListener != null) {
                                onButtonDelectAllClickListener.updataQuantity(bagVariantEntity);
                            }
                        }
                    }
                });
                //数量加1
                bagProductViewHolder.getBinding().imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap adds 1 to the entity and sends the whole entity to
                        // updataQuantity, with no comparison against inventory in this method.
                        bagVariantEntity.quantity = bagVariantEntity.quantity + 1;
                        //修改数量
                        if (onButtonDelectAllClickListener != null) {
                            onButtonDelectAllClickListener.updataQuantity(bagVariantEntity);
                        }
                    }
                });

                // The module is set last, after all the manual view changes, and the
                // executePendingBindings that follows applies its bound fields immediately.
                bagProductViewHolder.getBinding().setProduct(module);
                bagProductViewHolder.getBinding().executePendingBindings();
                break;
            case VIEW_TYPE_PRODUCT_NONE:
                final BagVariantNoneEntity bagVariantNoneEntity = (BagVariantNoneEntity) data;
                final BagProductViewNoneHolder bagProductViewNoneHolder = (BagProductViewNoneHolder) holder;
                final BagProductNoneViewModule moduleNone = new BagProductNoneViewModule(bagVariantNoneEntity);
                if (bagEntity != null) {
                    moduleNone.setShippingAddressEntity(bagEntity.shippingDetail);
                }
                // Clear-all shows only on the row whose entity is the first element of
                // BagDataMapper.listDelect, compared by identity. That list must be non-empty
                // whenever a row of this type binds.
                if (bagVariantNoneEntity == BagDataMapper.listDelect.get(0)) {
                    bagProductViewNoneHolder.getBinding().lineClearAll.setVisibility(View.VISIBLE);
                } else {
                    bagProductViewNoneHolder.getBinding().lineClearAll.setVisibility(View.GONE);
                }
                // setFlags replaces the paint flags with underline only, and this is done again on
                // every bind.
                bagProductViewNoneHolder.getBinding().tvClearall.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                //删除所有
                bagProductViewNoneHolder.getBinding().tvClearall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Hands the whole BagDataMapper.listDelect to the delete-all listener,
                        // which must already be set when this text is tapped.
                        onButtonDelectAllClickListener.onDeleteVariantAll(BagDataMapper.listDelect);
                    }
                });
                //变更状态触发点击事件
                bagProductViewNoneHolder.getBinding().tvReset.setOnClickListener(v -> {
                    if (moduleNone.getVariantState() == 2) {
                        if (onVariantChangeListener != null) {
                            onVariantChangeListener.onSwitchShip(bagVariantNoneEntity.variantId);
                        }
                    } else if (moduleNone.getVariantState() == 3) {
                        if (onVariantChangeListener != null) {
                            onVariantChangeListener.onHandInventory(bagVariantNoneEntity.variantId, bagVariantNoneEntity.inventory);
                        }
                    }
                });
                //跳转到相似商品
                bagProductViewNoneHolder.getBinding().tvMoreLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // MoreLikeActivty receives the product id under the "productId" extra.
                        Intent intent = new Intent(context, MoreLikeActivty.class);
                        intent.putExtra("productId", bagVariantNoneEntity.productId);
                        context.startActivity(intent);

                    }
                });
                bagProductViewNoneHolder.getBinding().ivDeleteProduct.setTag(bagVariantNoneEntity);
                bagProductViewNoneHolder.getBinding().ivDeleteProduct.setOnClickListener(this);
                if (fragment.getCurrentStatus() == 2) {
                    bagProductViewNoneHolder.getBinding().cbProduct.setClickable(false);
                } else {
                    bagProductViewNoneHolder.getBinding().cbProduct.setClickable(true);
                }
                // Countdown handling mirrors the product row: the promotion end comes first, the
                // limited-time purchase end second, and otherwise the clock stops and the bar
                // hides.
                if (bagVariantNoneEntity.promotionEndTime != null) {
                    long time = bagVariantNoneEntity.promotionEndTime - BaseApplication.getServerTime(bagEntity.serverTime);
                    Glide.with(context).load(bagVariantNoneEntity.promotionIcon).into(bagProductViewNoneHolder.getBinding().ivIcon);
                    bagProductViewNoneHolder.getBinding().cvProduct.setTime(time, position);
                    clockViews.put(position, bagProductViewNoneHolder.getBinding().cvProduct);
                    bagProductViewNoneHolder.getBinding().cvProduct.setTimeOverListener(() -> {
                        if (onRefreshBagListener != null) {
                            bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                            onRefreshBagListener.onRefresh();
                        }
                    });
                    bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.VISIBLE);
                } else if (bagVariantNoneEntity.limitedTimePurchasePromotionPrice != null) {
                    long time = bagVariantNoneEntity.endLimitedTimePurchaseTime - BaseApplication.getServerTime(bagEntity.serverTime);
                    bagProductViewNoneHolder.getBinding().cvProduct.setTime(time, position);
                    clockViews.put(position, bagProductViewNoneHolder.getBinding().cvProduct);
                    Glide.with(context).load(bagVariantNoneEntity.limitedTimePurchasePromotionIcon).into(bagProductViewNoneHolder.getBinding().ivIcon);
                    bagProductViewNoneHolder.getBinding().cvProduct.setTimeOverListener(() -> {
                        if (onRefreshBagListener != null) {
                            bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                            BaseApplication.mSession.minLimitedPurchaseTime = 0;
                            BaseApplication.cartNotificationNum = 0;
                            onRefreshBagListener.onRefresh();
                            if (BaseApplication.activityCount == 0) {
                                Intent intent = new Intent();
                                intent.setAction("homekey");
                                context.sendBroadcast(intent);
                            }
                        }
                    });
                    bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.VISIBLE);
                } else {
                    bagProductViewNoneHolder.getBinding().cvProduct.stop(position);
                    bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                }

                //跳转到商品详情
                bagProductViewNoneHolder.getBinding().getRoot().setOnClickListener(v -> enterProductDetailPage(bagVariantNoneEntity.productId));

                bagProductViewNoneHolder.getBinding().setProduct(moduleNone);
                bagProductViewNoneHolder.getBinding().executePendingBindings();
                break;
            case VIEW_TYPE_SHIPPING_METHOD:
                ShippingMethodEntity methodEntity = (ShippingMethodEntity) data;
                OverseasViewHolder viewHolder = (OverseasViewHolder) holder;
                // The layout binds both the whole bag and the method, so its expressions can use
                // fields from either one.
                viewHolder.getBinding().setBagData(bagEntity);
                viewHolder.getBinding().setMethod(methodEntity);
                viewHolder.getBinding().executePendingBindings();

                // The method switcher is wired only when the bag has more than one shipping method
                // and a shipping address. It opens SelectShippingMethodActivity with the current
                // id and the full list, under request code 5, which the address and coupon screens
                // also use.
                if (bagEntity.shippingMethodList != null && bagEntity.shippingMethodList.size() > 1) {
                    if (bagEntity.shippingDetail != null) {
                        viewHolder.getBinding().rlSwitchShippingMethod.setOnClickListener(view
                                -> fragment.startActivityForResult(SelectShippingMethodActivity.Companion.navigator(context, methodEntity.id, bagEntity.shippingMethodList), 5));
                    }
                }
                // This icon toggles every non-domestic product at once through
                // BagDataMapper.variantIdOther, the way the domestic header uses variantIdUsa.
                // Unlike that header, it has no address guard.
                viewHolder.getBinding().ivCartPlane.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isFlagOther = !isFlagOther;
                        //传递进fragment去处理
                        fragment.selectProduct(isFlagOther, BagDataMapper.variantIdOther);

                    }
                });

                // With a valid address the row shows the method's shipping time and the overseas
                // label. Without one it shows the select_all string and hides the label.
                if (bagEntity.shippingDetail != null && bagEntity.shippingDetail.isAddressValid()) {
                    viewHolder.getBinding().tvOverseasDelivery.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().tvShippingMethod.setText(methodEntity.shippingTime);
                } else {
                    viewHolder.getBinding().tvOverseasDelivery.setVisibility(View.GONE);
                    viewHolder.getBinding().tvShippingMethod.setText(context.getString(R.string.select_all));
                }
                //初始化other的选择状态
                if (BagDataMapper.selectUsaOtherProduct == BagDataMapper.selectUsaAllOtherProduct) {
                    // Uses the same count test as the domestic header, with the other-product
                    // counters. For example, 4 of 4 selected shows checked.
                    isFlagOther = true;
                } else {
                    isFlagOther = false;
                }
                if (isFlagOther) {
                    viewHolder.getBinding().ivCartPlane.setImageResource(R.drawable.ic_check_l);
                } else {
                    viewHolder.getBinding().ivCartPlane.setImageResource(R.drawable.ic_uncheck_l);
                }
                break;
            case VIEW_TYPE_CREDIT:
                BagCredits credits = (BagCredits) data;
                CreditsViewHolder creditsViewHolder = (CreditsViewHolder) holder;
                creditsViewHolder.binding.setCredit(credits);
                creditsViewHolder.binding.ivCretis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The info text comes from the session message map under key M1136. When
                        // the key is missing, the tap shows nothing.
                        MessageEntity messageAsker = BaseApplication.mSession.allMessages.get("M1136");
                        if (null != messageAsker) {
                            showInsuranceDialog(messageAsker.message);
                        }
                    }
                });
                creditsViewHolder.binding.executePendingBindings();
                // Every toggle goes through useCredits, which pushes the switch back off and shows
                // an error when the bag expects zero points.
                creditsViewHolder.binding.sbUsePoint.setOnCheckedChangeListener((buttonView, isChecked) ->
                        useCredits(buttonView, isChecked)            //积分
                );

                break;
            case VIEW_TYPE_COUPON:
                //优惠券
                BagCoupon coupon = (BagCoupon) data;
                CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
                couponViewHolder.binding.setCoupon(coupon);
                // With a chosen coupon the text is built as HTML: couponName in bold, then name,
                // then the code in parentheses, each part skipped when empty. For example,
                // couponName "VIP", name "Spring" and code "AB12" read as VIP Spring (AB12).
                if (coupon.coupon != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(coupon.coupon.couponName)) {
                        stringBuffer.append("<font color='#222222'><b>" + coupon.coupon.couponName + "</b></font>");
                    }
                    stringBuffer.append("<font color='#222222'>");
                    if (!TextUtils.isEmpty(coupon.coupon.name)) {
                        stringBuffer.append(" " + coupon.coupon.name);
                    }
                    if (!TextUtils.isEmpty(coupon.coupon.code)) {
                        stringBuffer.append(" " + "(" + coupon.coupon.code + ")");
                    }
                    stringBuffer.append("</font>");
                    couponViewHolder.binding.tvCoupon.setText(Html.fromHtml(stringBuffer.toString()));
                } else {
                    // Without a chosen coupon the text is the bag_coupon_available format filled
                    // with canUseCouponCount, then parsed as HTML.
                    couponViewHolder.binding.tvCoupon.setText(Html.fromHtml(String.format(context.getString(R.string.bag_coupon_available), coupon.canUseCouponCount)));
                }
                // The picker intent is built at bind time, so it carries the coupon ids present
                // when the row last bound. An extra is added only for a coupon whose id is
                // non-null.
                Intent intent = new Intent(context, SelectCouponActivity.class);
                if (coupon.coupon != null) {
                    if (coupon.coupon.id != null) {
                        intent.putExtra("id", coupon.coupon.id);
                    }
                }
                if (coupon.coupon2 != null) {
                    if (coupon.coupon2.id != null) {
                        intent.putExtra("id2", coupon.coupon2.id);
                    }
                }
                // The result returns to the fragment under request code 5.
                couponViewHolder.binding.llCoupon.setOnClickListener(view -> fragment.startActivityForResult(intent, 5));
                couponViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_ORDER_SUMMARY:
                OrderSummaryEntity summaryEntity = (OrderSummaryEntity) data;
                OrderSummaryViewHolder summaryViewHolder = (OrderSummaryViewHolder) holder;
                // The summary lines are rebuilt on every bind, so removeAllViews stops a recycled
                // row from stacking old lines under the new ones.
                summaryViewHolder.binding.llOrderDisplay.removeAllViews();
                for (DisplayEntity displayEntity : summaryEntity.display) {
                    OrderDisplayView displayView = new OrderDisplayView(context);
                    displayView.setDisplayText(displayEntity.label, displayEntity.value, displayEntity.asker, context);
                    // Matching is by substring on the trimmed label, so any label that contains
                    // "Order Total" gets the divider and both texts sized from dimen x11.
                    if (!TextUtils.isEmpty(displayEntity.label) && displayEntity.label.trim().contains("Order Total")) {
                        displayView.setLineVisibility(View.VISIBLE);
                        int size = (int) context.getResources().getDimension(R.dimen.x11);
                        displayView.setLabelTextAppearance(0, size);
                        displayView.setValueTextAppearance(0, size);
                    }
                    // The share callback hands its url to onShowInsuranceDialog of the delete-all
                    // listener, not of the button listener.
                    displayView.setOnSelectShareMethodListener(new OrderDisplayView.OnSelectShareMethod() {
                        @Override
                        public void onFacebookShare(String url) {

                            onButtonDelectAllClickListener.onShowInsuranceDialog(url);
                        }
                    });
                    summaryViewHolder.binding.llOrderDisplay.addView(displayView);
                }
                summaryViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_EDIT_PRODUCT:

                final EditViewHolder editViewHolder = (EditViewHolder) holder;
                final BagEditVariant editVariant = (BagEditVariant) data;
                editViewHolder.getBinding().setEditProduct(editVariant);
                // The listener is removed before setChecked, so restoring the state of a recycled
                // checkbox does not fire the previous row's listener and change its editSelect or
                // editSelectVariants.
                editViewHolder.getBinding().cbEditProduct.setOnCheckedChangeListener(null);
                //全选
                if (isFlag || editVariant.editSelect) {
                    // Checked when select-all is on or when the row was ticked before. This branch
                    // does not write editSelect; selectAllEditVariant does that.
                    editViewHolder.getBinding().cbEditProduct.setChecked(true);
                } else {
                    editViewHolder.getBinding().cbEditProduct.setChecked(false);
                }
                // Ticking a box writes editSelect and adds the row once; unticking removes it.
                // Because the listener is attached after setChecked, only later changes reach it.
                editViewHolder.getBinding().cbEditProduct.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    editVariant.editSelect = isChecked;
                    if (isChecked) {

                        if (!editSelectVariants.contains(editVariant)) {
                            editSelectVariants.add(editVariant);
                        }
                    } else {
                        editSelectVariants.remove(editVariant);

                    }
                });
                // contains compares checkbox objects, so a recycled box is stored only once
                // however many rows it shows.
                if (!editCheckBoxes.contains(editViewHolder.getBinding().cbEditProduct)) {
                    editCheckBoxes.add(editViewHolder.getBinding().cbEditProduct);
                }
                //数量增加
                if (editVariant.bagVariantEntity.inventory != 0) {
                    // With zero inventory, no plus or minus listener is set on this bind.
                    editViewHolder.getBinding().ivAdd.setOnClickListener(view -> {
                        // Reads the displayed count, adds 1 and writes it back. The debounced
                        // watcher then clamps the value; for example, with inventory 5, a count
                        // raised to 6 is reset to 5.
                        int num = Integer.parseInt(editViewHolder.getBinding().tvNum.getText().toString()) + 1;
                        editViewHolder.getBinding().tvNum.setText(String.valueOf(num));
                    });
                }

                //数量减少
                if (editVariant.bagVariantEntity.inventory != 0) {
                    editViewHolder.getBinding().ivDes.setOnClickListener(view -> {
                        int num = Integer.parseInt(editViewHolder.getBinding().tvNum.getText().toString()) - 1;
                        // The count stops at 1: from 1 the result 0 is not written.
                        if (num > 0) {
                            editViewHolder.getBinding().tvNum.setText(String.valueOf(num));
                        }
                    });
                }

                // Tapping the count or the variant label opens the edit sheet. The currently
                // displayed count is parsed and used as the sheet's starting quantity.
                editViewHolder.getBinding().tvNum.setOnClickListener(view -> editVariant(editViewHolder.getBinding(), editVariant, position, Integer.parseInt(editViewHolder.getBinding().tvNum.getText().toString())));
                editViewHolder.getBinding().tvVariant.setOnClickListener(view -> editVariant(editViewHolder.getBinding(), editVariant, position, Integer.parseInt(editViewHolder.getBinding().tvNum.getText().toString())));

                editViewHolder.getBinding().executePendingBindings();
                // The subscription of a reused holder is disposed first, so its text changes no
                // longer write into the BagEditVariant of the row it showed before.
                if (editViewHolder.numDisposable != null) {
                    editViewHolder.numDisposable.dispose();
                }

                // Rows with zero inventory get no quantity watcher, so their count is never
                // clamped or stored by handlerNum.
                if (editVariant.bagVariantEntity.inventory == 0) {
                    break;
                }

                // When the quantity text is empty at bind time, the subscription is skipped for
                // that row.
                if (editViewHolder.getBinding().tvNum.getText().toString().equals("")) {
                    break;
                }

                // The watcher waits for 200 ms without changes, then parses the trimmed text and
                // skips the first value. textChanges emits the current text on subscribe, so
                // skip(1) drops the count shown at bind time, and only later edits reach
                // handlerNum on the main thread.
                editViewHolder.numDisposable = RxTextView.textChanges(editViewHolder.getBinding().tvNum)
                        .debounce(200, TimeUnit.MILLISECONDS).map(new Function<CharSequence, Integer>() {
                    @Override
                    public Integer apply(CharSequence charSequence) throws Exception {
                        String text = charSequence.toString().trim();
                        // For example, " 7 " gives 7 and an empty text gives 0, which handlerNum
                        // then turns into 1.
                        return text.isEmpty() ? 0 : Integer.parseInt(text);
                    }
                }).skip(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer inputNum) throws Exception {
                                TextView tvNum = editViewHolder.getBinding().tvNum;
                                handlerNum(inputNum, editVariant, tvNum);
                            }
                        });

                break;
            case VIEW_TYPE_GIFT:
                BagGift bagGift = (BagGift) data;
                GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
                giftViewHolder.getBinding().setGift(bagGift);
                giftViewHolder.getBinding().executePendingBindings();
                break;
            case VIEW_TYPE_SHIPPING_INSURANCE:
                final ShoppingCartWrapper.ShippingInsurance shippingInsurance = (ShoppingCartWrapper.ShippingInsurance) data;
                InsuranceViewHolder insuranceViewHolder = (InsuranceViewHolder) holder;
                insuranceViewHolder.binding.ivInsurance.setOnClickListener(view -> showInsuranceDialog(shippingInsurance.shippingInsuranceMsg2));

                // The listener is removed before setChecked, so restoring the switch state on a
                // recycled row does not call useInsurance.
                insuranceViewHolder.binding.scReturnInsurance.setOnCheckedChangeListener(null);
                // When insurance is mandatory or this adapter's status is 2, the switch is hidden
                // and checked only if insurance is mandatory. Otherwise it shows and reflects the
                // user's current choice.
                if (shippingInsurance.isShippingInsuranceMust || currentStatus == 2) {
                    insuranceViewHolder.binding.scReturnInsurance.setVisibility(View.GONE);
                    insuranceViewHolder.binding.scReturnInsurance.setChecked(shippingInsurance.isShippingInsuranceMust);
                } else {
                    insuranceViewHolder.binding.scReturnInsurance.setVisibility(View.VISIBLE);
                    insuranceViewHolder.binding.scReturnInsurance.setChecked(shippingInsurance.insurance);
                }


                // shippingInsuranceMsg is used as a format string. Its placeholder receives the
                // price wrapped in a coloured font tag, and the result is parsed as HTML, so only
                // the price appears in that colour.
                insuranceViewHolder.binding.tvReturnInsurancePrice.setText(Html.fromHtml(String.format(shippingInsurance.shippingInsuranceMsg
                        , "<font color='#db5156'>" + shippingInsurance.shippingInsurancePrice.toString() + "</font>")));
                // Attached after setChecked so only user toggles reach useInsurance, which sends 1
                // or 0 to the fragment.
                insuranceViewHolder.binding.scReturnInsurance.setOnCheckedChangeListener((buttonView, isChecked) ->
                        useInsurance(isChecked)
                );
                insuranceViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_PAYMENT_LIST:
                PaymentWrapper paymentWrapper = (PaymentWrapper) data;
                PaymentListHolder paymentListHolder = (PaymentListHolder) holder;
                // This check uses the static ShoppingCartFragment.currentStatus, not the adapter
                // field. Status 2 hides both containers and returns before the payment rows are
                // rebuilt.
                if (ShoppingCartFragment.currentStatus == 2) {
                    paymentListHolder.binding.llPayHolder.setVisibility(View.GONE);
                    paymentListHolder.binding.llPayment.setVisibility(View.GONE);
                    break;
                } else {
                    paymentListHolder.binding.llPayHolder.setVisibility(View.VISIBLE);
                    paymentListHolder.binding.llPayment.setVisibility(View.VISIBLE);
                }

                // Rows and the radio list are rebuilt from scratch on each bind, so
                // paymentRadioButtons only holds buttons of rows that are on screen now.
                paymentListHolder.binding.llPayment.removeAllViews();
                paymentRadioButtons.clear();
                String selectedPayMethodId = "";
                // Preselection comes only from bagEntity.selectedPayMethod, and only when it and
                // its id are present.
                if (TextUtils.isEmpty(selectedPayMethodId) && bagEntity.selectedPayMethod != null && bagEntity.selectedPayMethod.id != null) {
                    selectedPayMethodId = bagEntity.selectedPayMethod.id;
                }
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // Stored so that getCurrentPaymentList returns the methods shown in this row.
                payMethodList = paymentWrapper.payMethods;
                for (final PayMethod payMethod : paymentWrapper.payMethods) {
                    final ItemPaymentViewBinding paymentViewBinding = ItemPaymentViewBinding.inflate(layoutInflater, paymentListHolder.binding.llPayment, false);
                    paymentViewBinding.tvPayName.setText(Html.fromHtml(payMethod.name));
                    Glide.with(context).load(payMethod.icon).into(paymentViewBinding.ivPayIcon);

                    // A matching method is checked and becomes currentPayment, so a rebind
                    // restores the server's choice. When nothing matches, currentPayment keeps its
                    // previous value.
                    if (selectedPayMethodId.equals(payMethod.id)) {
                        paymentViewBinding.rbPay.setChecked(true);
                        currentPayment = payMethod;
                    } else {
                        paymentViewBinding.rbPay.setChecked(false);
                    }

                    //点击弹出dialog信息
                    paymentViewBinding.lineCpf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onButtonClickListener.onshowMeeasge(context.getString(R.string.select_bb_message));
                        }
                    });
                    // Only the method with id "1" can show the bag's discount message, parsed as
                    // HTML and only when it is non-empty. Every other row hides that view.
                    if (payMethod.id.equals("1")) {
                        if (bagEntity != null && bagEntity.paypalDiscountMessage != null && !bagEntity.paypalDiscountMessage.equals("")) {
                            paymentViewBinding.tvPaypal.setVisibility(View.VISIBLE);
                            paymentViewBinding.tvPaypal.setText(Html.fromHtml(bagEntity.paypalDiscountMessage));
                        } else {
                            paymentViewBinding.tvPaypal.setVisibility(View.GONE);
                        }
                    } else {
                        paymentViewBinding.tvPaypal.setVisibility(View.GONE);
                    }
                    //判断按钮是否被点击
                    if (payMethod.id.equals("16") && paymentViewBinding.rbPay.isChecked()) {
                        // Id "16" shows the document area and the email field, and hides the strip
                        // and the red point.
                        paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                        paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                        paymentViewBinding.viewRedPoint.setVisibility(View.GONE);
                        paymentViewBinding.linearEmail.setVisibility(View.VISIBLE);
                        //获取邮箱
                        if (BaseApplication.mSession.customer.email != null) {
                            paymentViewBinding.editEmail.setText(BaseApplication.mSession.customer.email);
                            //当沟通邮箱为空
                            if (BaseApplication.mSession.customer.communicationEmail == null) {
                                String email = BaseApplication.mSession.customer.email.toString();
                                if (!email.contains("shop-one.example") && !email.contains("shop-two.example") && !email.contains("shop-three.example") && !email.contains("shop-four.example")) {
                                    payMethod.email = BaseApplication.mSession.customer.email;
                                }

                            } else {
                                String email = BaseApplication.mSession.customer.communicationEmail.toString();
                                if (!email.contains("shop-one.example") && !email.contains("shop-two.example") && !email.contains("shop-three.example") && !email.contains("shop-four.example")) {
                                    payMethod.email = email;
                                }
                            }
                        }

                    } else if (payMethod.id.equals("19") && paymentViewBinding.rbPay.isChecked()) {
                        // Ids "19" and "21" share this layout. With the coupon-field flag on, the
                        // code entry and the document area show; with it off, both hide and the
                        // red point shows.
                        if (bagEntity.showMercadopagoCouponField) {
                            paymentViewBinding.lineCode.setVisibility(View.VISIBLE);
                            paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                            paymentViewBinding.viewRedPoint.setVisibility(View.GONE);
                        } else {
                            paymentViewBinding.reCpf.setVisibility(View.GONE);
                            paymentViewBinding.lineCode.setVisibility(View.GONE);
                            paymentViewBinding.viewRedPoint.setVisibility(View.VISIBLE);
                        }

                        paymentViewBinding.linearEmail.setVisibility(View.GONE);
                        paymentViewBinding.horizontalMexico.setVisibility(View.GONE);

                    } else if (payMethod.id.equals("21") && paymentViewBinding.rbPay.isChecked()) {
                        if (bagEntity.showMercadopagoCouponField) {
                            paymentViewBinding.lineCode.setVisibility(View.VISIBLE);
                            paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                            paymentViewBinding.viewRedPoint.setVisibility(View.GONE);
                        } else {
                            paymentViewBinding.reCpf.setVisibility(View.GONE);
                            paymentViewBinding.lineCode.setVisibility(View.GONE);
                            paymentViewBinding.viewRedPoint.setVisibility(View.VISIBLE);
                        }
                        paymentViewBinding.linearEmail.setVisibility(View.GONE);
                        paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                    } else if (payMethod.id.equals("20") && paymentViewBinding.rbPay.isChecked()) {
                        // Id "20" handles the code field like 19 and 21, but it always shows the
                        // horizontal strip and the document area, and fills the strip from
                        // methodList.
                        if (bagEntity.showMercadopagoCouponField) {
                            paymentViewBinding.lineCode.setVisibility(View.VISIBLE);

                        } else {
                            paymentViewBinding.lineCode.setVisibility(View.GONE);
                        }
                        paymentViewBinding.viewRedPoint.setVisibility(View.GONE);
                        paymentViewBinding.linearEmail.setVisibility(View.GONE);
                        paymentViewBinding.horizontalMexico.setVisibility(View.VISIBLE);
                        paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                        // Collects the thumbnails of this row so that a tap can repaint all of
                        // them.
                        List<ImageView> listImg = new ArrayList<>();
                        paymentViewBinding.linearAdd.removeAllViews();
                        // One thumbnail is added per methodList entry and tagged with its index.
                        // The entry at payMethod.selectPostion gets the black background and its
                        // id goes into paymethodId, so a rebind restores the earlier pick. For
                        // example, selectPostion 1 of 3 marks the second entry.
                        for (int index = 0; index < methodList.size(); index++) {
                            PaymentMethod paymentMethod = methodList.get(index);
                            // Inflated with a null parent, so the layout params of the item
                            // layout's root are not applied when the view is added.
                            View linearLayout = LayoutInflater.from(context).inflate(R.layout.item_iv_backgroind, null);
                            final ImageView imgView = (ImageView) linearLayout.findViewById(R.id.img_view);
                            LinearLayout linear_img = (LinearLayout) linearLayout.findViewById(R.id.linear_img);
                            linear_img.setTag(index);
                            Glide.with(context).load(paymentMethod.getSecureThumbnail()).into(imgView);
                            paymentViewBinding.linearAdd.addView(linearLayout);
                            listImg.add(imgView);
                            if (payMethod.selectPostion == index) {
                                payMethod.paymethodId = paymentMethod.getId();
                                imgView.setBackgroundResource(R.color.black);
                            } else {
                                imgView.setBackgroundResource(0);
                            }
                            final PayMethod finalPayMethod = payMethod;
                            linear_img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // A tap records the entry's id and index on the pay method and
                                    // repaints the strip. For example, tapping index 2 of 4 sets
                                    // selectPostion to 2, paints index 2 black, and clears 0, 1
                                    // and 3.
                                    finalPayMethod.paymethodId = paymentMethod.getId();
                                    //拿到tag
                                    int currentPosition = (int) linear_img.getTag();
                                    //设置当前选择的背景颜色
                                    finalPayMethod.selectPostion = currentPosition;
                                    //遍历下标
                                    for (int i = 0; i < listImg.size(); i++) {
                                        if (currentPosition == i) {
                                            listImg.get(i).setBackgroundResource(R.color.black);
                                        } else {
                                            listImg.get(i).setBackgroundResource(0);
                                        }
                                    }
                                }
                            });
                        }
                    } else if (bagEntity.getAvailablePayMethodType().contains(payMethod.type) && paymentViewBinding.rbPay.isChecked()) {
                        paymentViewBinding.viewRedPoint.setVisibility(View.GONE);
                        paymentViewBinding.linearEmail.setVisibility(View.GONE);
                        paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                        paymentViewBinding.reCpf.setVisibility(View.GONE);
                        paymentViewBinding.linearCpf.setVisibility(View.GONE);
                        List<ImageView> listImg = new ArrayList<>();
                        paymentViewBinding.linearAdd.removeAllViews();
                        if (bagEntity.shippingDetail != null && bagEntity.shippingDetail.country != null) {
                            // For any shipping country except BR, the document field shows,
                            // pre-filled from the customer's document when logged in. Its label is
                            // the identity-document name for that country code, and unknown codes
                            // get CI/RUT.
                            if (!bagEntity.shippingDetail.country.value.equals("BR")) {
                                paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                                paymentViewBinding.linearCpf.setVisibility(View.VISIBLE);
                                if (BaseApplication.mSession.hasLogin()) {
                                    // The document is also written into payMethod here, because
                                    // the text watcher is attached further down and does not see
                                    // this setText.
                                    payMethod.document = BaseApplication.mSession.customer.document;
                                    paymentViewBinding.editCpf.setText(BaseApplication.mSession.customer.document);
                                }
                                String name = "";
                                switch (bagEntity.shippingDetail.country.value) {
                                    case "AR":
                                        name = "DNI or CUIT";
                                        break;
                                    case "CL":
                                        name = "CI/RUT";
                                        break;
                                    case "CO":
                                        name = "Cédula de ciudadanía";
                                        break;
                                    case "UY":
                                        name = "Cédula de identidad";
                                        break;
                                    case "TR":
                                        name = "T.C. Kimlik No";
                                        break;
                                    case "IN":
                                        name = "PAN";
                                        break;
                                    case "MX":
                                        name = "CURP";
                                        break;
                                    case "MA":
                                        name = "CNIE";
                                        break;
                                    case "PY":
                                        name = "Cédula de identidad";
                                        break;
                                    case "PE":
                                        name = "DNI";
                                        break;
                                    default:
                                        name = "CI/RUT";
                                        break;
                                }
                                paymentViewBinding.tvDocument.setText(name);
                            }

                        }

                        // With a non-empty selectType the strip and document area show. Method id
                        // "25" hides them again and shows the red point, although its logos are
                        // still added.
                        if (selectType != null && selectType.size() > 0) {
                            paymentViewBinding.horizontalMexico.setVisibility(View.VISIBLE);
                            paymentViewBinding.reCpf.setVisibility(View.VISIBLE);

                            if (payMethod.id.equals("25")) {
                                paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                                paymentViewBinding.reCpf.setVisibility(View.GONE);
                                paymentViewBinding.viewRedPoint.setVisibility(View.VISIBLE);
                            }

                            // Uses the same selection scheme as the id 20 strip, but with
                            // selectType logos and ids. For example, selectPostion 0 marks the
                            // first logo and copies its id into paymethodId.
                            for (int index = 0; index < selectType.size(); index++) {
                                PaymentTypeModule.ResultBean resultBean = selectType.get(index);
                                View linearLayout = LayoutInflater.from(context).inflate(R.layout.item_iv_selectpaymend, null);
                                final ImageView imgView = (ImageView) linearLayout.findViewById(R.id.img_view);
                                LinearLayout linear_img = (LinearLayout) linearLayout.findViewById(R.id.linear_img);
                                Glide.with(context).load(resultBean.getLogo()).into(imgView);
                                paymentViewBinding.linearAdd.addView(linearLayout);
                                listImg.add(imgView);
                                linear_img.setTag(index);

                                if (payMethod.selectPostion == index) {
                                    payMethod.paymethodId = resultBean.getId();
                                    imgView.setBackgroundResource(R.color.black);
                                } else {
                                    imgView.setBackgroundResource(0);
                                }
                                final PayMethod finalPayMethod = payMethod;
                                linear_img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finalPayMethod.paymethodId = resultBean.getId();
                                        //拿到tag
                                        int currentPosition = (int) linear_img.getTag();
                                        //设置当前选择的背景颜色

                                        finalPayMethod.selectPostion = currentPosition;
                                        //遍历下标
                                        for (int i = 0; i < listImg.size(); i++) {
                                            if (currentPosition == i) {
                                                listImg.get(i).setBackgroundResource(R.color.black);
                                            } else {
                                                listImg.get(i).setBackgroundResource(0);
                                            }
                                        }


                                    }
                                });
                            }


                        }
                    } else {
                        // Unchecked rows hide the strip and the document area and show the red
                        // point.
                        paymentViewBinding.viewRedPoint.setVisibility(View.VISIBLE);
                        paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                        paymentViewBinding.reCpf.setVisibility(View.GONE);
                    }
                    // The tag carries the PayMethod, so the click handler can recover it from the
                    // view alone.
                    paymentViewBinding.rbPay.setTag(payMethod);
                    paymentRadioButtons.add(paymentViewBinding.rbPay);
                    // A tap sets currentPayment, reports its id to selectPaymentId, and unchecks
                    // every other button. The extra panels are chosen only at bind time, so they
                    // change after a rebind, not at the moment of the tap.
                    paymentViewBinding.rbPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentPayment = (PayMethod) v.getTag();
                            onButtonDelectAllClickListener.selectPaymentId(currentPayment.id);
                            RadioButton radioButton = (RadioButton) v;
                            for (RadioButton radioButton1 : paymentRadioButtons) {
                                if (radioButton.equals(radioButton1)) {
                                    radioButton1.setChecked(true);
                                } else {
                                    radioButton1.setChecked(false);
                                }
                            }
                        }
                    });
                    //赋值code数据
                    if (bagEntity.showMercadopagoCouponField&&bagEntity.mercadoPagoCouponCode != null) {
                        paymentViewBinding.editCode.setText(bagEntity.mercadoPagoCouponCode);
                    }
                    //计算code
                    paymentViewBinding.btCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //获取内容
                            if (paymentViewBinding.editCode.getText().toString().equals("")) {
                                // An empty field shows the type_available_code toast; otherwise
                                // the raw text goes to the listener's coupon call.
                                UIUitls.showToast(context.getString(R.string.type_available_code));
                            } else {
                                onButtonDelectAllClickListener.useMercadoCoupon(paymentViewBinding.editCode.getText().toString());
                            }
                        }
                    });
                    //点击Code显示m1024
                    paymentViewBinding.ibCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onButtonDelectAllClickListener.showMessageM1024();
                        }
                    });
                    //cpf
                    final PayMethod finalPayment = payMethod;
                    paymentViewBinding.editCpf.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Every edit overwrites the document, so the method always holds the
                            // latest typed text.
                            finalPayment.document = s.toString();
                        }
                    });

                    // Text typed by the user replaces the email chosen by the substring test
                    // above.
                    paymentViewBinding.editEmail.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            finalPayment.email = s.toString();
                        }
                    });
                    // Row roots are added in list order, so the visible order follows
                    // paymentWrapper.payMethods.
                    paymentListHolder.binding.llPayment.addView(paymentViewBinding.getRoot());
                }

                break;
            case VIEW_TYPE_PRODUCT_FREE:
                ShoppingFreeProgramModle shoppingFreeProgramModle = (ShoppingFreeProgramModle) data;
                PaymentFreeListHolder paymentFreeListHolder = (PaymentFreeListHolder) holder;
                // Style 2 uses the second layout with an info icon; any other style uses the
                // first. Both show checked when reeProgramNumber equals reeProgramNumberAll, for
                // example 2 of 2 checked and 1 of 2 unchecked.
                if (shoppingFreeProgramModle.combinatorialPromotion.style == 2) {
                    //判断是否选中
                    if (shoppingFreeProgramModle.reeProgramNumber == shoppingFreeProgramModle.reeProgramNumberAll) {
                        paymentFreeListHolder.binding.ivSelectv1.setImageResource(R.drawable.ic_check_l);
                    } else {
                        paymentFreeListHolder.binding.ivSelectv1.setImageResource(R.drawable.ic_uncheck_l);
                    }
                    paymentFreeListHolder.binding.ivFreev1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The info dialog opens only when the promotion has a description, and
                            // it uses the promotion title as its title.
                            if (shoppingFreeProgramModle.combinatorialPromotion.description != null) {
                                showInsuranceDialog(shoppingFreeProgramModle.combinatorialPromotion.description, shoppingFreeProgramModle.combinatorialPromotion.title);
                            }
                        }
                    });

                    paymentFreeListHolder.binding.linear02.setVisibility(View.VISIBLE);
                    paymentFreeListHolder.binding.linear01.setVisibility(View.GONE);
                    paymentFreeListHolder.binding.tvTitlev1.setText(shoppingFreeProgramModle.combinatorialPromotion.title);
                    paymentFreeListHolder.binding.ivSelectv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap when all are selected deselects every id in ids; otherwise it
                            // selects them all, so a partial selection becomes a full one.
                            if (shoppingFreeProgramModle.reeProgramNumber == shoppingFreeProgramModle.reeProgramNumberAll) {
                                fragment.selectProduct(false, shoppingFreeProgramModle.ids);
                            } else {
                                fragment.selectProduct(true, shoppingFreeProgramModle.ids);
                            }

                        }
                    });
                    paymentFreeListHolder.binding.linearAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The add area follows the promotion's deep link through
                            // NavigatorUtils.
                            NavigatorUtils.Companion.navigate(shoppingFreeProgramModle.combinatorialPromotion.deepLink,
                                    context);
                        }
                    });

                } else {
                    paymentFreeListHolder.binding.linear01.setVisibility(View.VISIBLE);
                    paymentFreeListHolder.binding.linear02.setVisibility(View.GONE);
                    if (shoppingFreeProgramModle.reeProgramNumber == shoppingFreeProgramModle.reeProgramNumberAll) {
                        paymentFreeListHolder.binding.ivSelect.setImageResource(R.drawable.ic_check_l);
                    } else {
                        paymentFreeListHolder.binding.ivSelect.setImageResource(R.drawable.ic_uncheck_l);
                    }
                    paymentFreeListHolder.binding.tvTitle.setText(shoppingFreeProgramModle.combinatorialPromotion.title);
                    paymentFreeListHolder.binding.ivSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shoppingFreeProgramModle.reeProgramNumber == shoppingFreeProgramModle.reeProgramNumberAll) {
                                fragment.selectProduct(false, shoppingFreeProgramModle.ids);
                            } else {
                                fragment.selectProduct(true, shoppingFreeProgramModle.ids);
                            }
                        }
                    });
                    paymentFreeListHolder.binding.linearAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same deep-link navigation as the style 2 layout.
                            NavigatorUtils.Companion.navigate(shoppingFreeProgramModle.combinatorialPromotion.deepLink,
                                    context);

                        }
                    });
                }
                break;
        }
    }

    /**
     * Does nothing without an OnButtonClickListener; otherwise it forwards the single message.
     */
    private void showInsuranceDialog(String shippingInsuranceMsg) {
        if (onButtonClickListener != null) {
            onButtonClickListener.onShowInsuranceDialog(shippingInsuranceMsg);
        }
    }


    /**
     * The titled variant, used by the free-program info icon. It also does nothing without a
     * listener.
     */
    private void showInsuranceDialog(String content, String title) {
        if (onButtonClickListener != null) {
            onButtonClickListener.onShowInsuranceTitileDialog(content, title);
        }
    }

    private void enterProductDetailPage(String productId) {
        // Opens product detail with "shoppingcart" as the last argument and null as the third.
        Intent intent = ProductActivity.Companion.navigator(context, productId, null, "shoppingcart");
        context.startActivity(intent);
    }

    /**
     * 改变选择状态，并渲染页面
     *
     * @param selected 选择或不选择
     * @param object   变更的对象
     */
    private void changeProductSelect(boolean selected, BagVariantEntity object) {
        // Only forwards the call; the caller has already flipped the entity's selected flag.
        fragment.selectProduct(selected, object.variantId);
    }

    private void changeProductNoneSelect(boolean selected, BagVariantNoneEntity object) {
        if (object.selected & selected || !object.selected & !selected) {
        } else if (object.selected & selected) {
        } else {
            fragment.selectProduct(selected, object.variantId);
        }
    }

    /**
     * 处理输入框的数据
     *
     * @param inputNum
     */
    private void handlerNum(Integer inputNum, BagEditVariant editProduct, TextView textView) {
        // Counts below 1, or null, set the text to 1 and return without storing anything. That
        // setText re-emits through the debounced watcher, so the 1 is stored on the next pass.
        if (inputNum == null || inputNum < 1) {
            textView.setText("1");
            return;
        }
        // A count above inventory is replaced by the inventory. For example, with inventory 4 a
        // typed 9 shows 4.
        if (editProduct.bagVariantEntity.inventory < inputNum) {
            textView.setText(String.valueOf(editProduct.bagVariantEntity.inventory));
        }
        // Reads the text back instead of using inputNum, so the clamped value is the one stored in
        // editQuantity.
        editProduct.editQuantity = Integer.parseInt(textView.getText().toString().trim());
        edited = true;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order with instanceof, so a model class must not extend another listed
        // class or the earlier branch would take it.
        Object object = list.get(position);
        if (object instanceof ShippingAddressEntity) {
            return VIEW_TYPE_SHIPPING_ADDRESS;
        } else if (object instanceof BagVariantEntity) {
            return VIEW_TYPE_PRODUCT;
        } else if (object instanceof BagVariantNoneEntity) {
            return VIEW_TYPE_PRODUCT_NONE;
        } else if (object instanceof ShoppingCartWrapper.CountryDomestic) {
            return VIEW_TYPE_DOMESTIC_DELIVERY;
        } else if (object instanceof ShippingMethodEntity) {
            return VIEW_TYPE_SHIPPING_METHOD;
        } else if (object instanceof BagGift) {
            return VIEW_TYPE_GIFT;
        } else if (object instanceof ShoppingCartWrapper.ShippingInsurance) {
            return VIEW_TYPE_SHIPPING_INSURANCE;
        } else if (object instanceof BagCoupon) {
            return VIEW_TYPE_COUPON;
        } else if (object instanceof BagCredits) {
            return VIEW_TYPE_CREDIT;
        } else if (object instanceof OrderSummaryEntity) {
            return VIEW_TYPE_ORDER_SUMMARY;
        } else if (object instanceof BagEditVariant) {
            return VIEW_TYPE_EDIT_PRODUCT;
        } else if (object instanceof PaymentWrapper) {
            return VIEW_TYPE_PAYMENT_LIST;
        } else if (object instanceof ShoppingFreeProgramModle) {
            return VIEW_TYPE_PRODUCT_FREE;

        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can attach before setList is called.
        return list == null ? 0 : list.size();
    }

    /**
     * 选择全部
     */
    public void selectAllEditVariant(boolean isFlag) {
        // With BagDataMapper.listEditAll present, every entry's editSelect is set,
        // editSelectVariants is replaced or cleared, and a full rebind redraws the boxes. Without
        // it, only the known checkboxes are toggled, and each checkbox's listener updates
        // editSelect and editSelectVariants.
        this.isFlag = isFlag;
        if (BagDataMapper.listEditAll != null) {
            if (this.isFlag) {
                for (int i = 0; i < BagDataMapper.listEditAll.size(); i++) {
                    BagEditVariant bagEditVariant = BagDataMapper.listEditAll.get(i);
                    bagEditVariant.editSelect = true;
                }
                // Cleared before addAll so that entries already ticked are not added twice.
                editSelectVariants.clear();
                editSelectVariants.addAll(BagDataMapper.listEditAll);


            } else {
                for (int i = 0; i < BagDataMapper.listEditAll.size(); i++) {
                    BagEditVariant bagEditVariant = BagDataMapper.listEditAll.get(i);
                    bagEditVariant.editSelect = false;
                }

                editSelectVariants.clear();
            }
            notifyDataSetChanged();
            return;
        }

        for (CheckBox cb : editCheckBoxes) {
            cb.setChecked(isFlag);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_product:
                Object deleteTag = v.getTag();
                // Both product row types are handled: the variant id is taken from whichever
                // entity is tagged, and it is forwarded only when a button listener is set.
                if (deleteTag instanceof BagVariantEntity || deleteTag instanceof BagVariantNoneEntity) {
                    String variantId = deleteTag instanceof BagVariantEntity ? ((BagVariantEntity) deleteTag).variantId : ((BagVariantNoneEntity) deleteTag).variantId;
                    if (onButtonClickListener!= null) {
                        onButtonClickListener.onDeleteVariant(variantId);
                    }
                }
                break;
            case R.id.rb_pay:
                currentPayment = (PayMethod) v.getTag();
                RadioButton radioButton = (RadioButton) v;
                for (RadioButton radioButton1 : paymentRadioButtons) {
                    if (radioButton.equals(radioButton1)) {
                        radioButton1.setChecked(true);
                    } else {
                        radioButton1.setChecked(false);
                    }
                }
                break;
        }
    }

    /**
     * Loads the product detail with Retrofit's enqueue, whose callbacks run on Android's main
     * thread, and shows a loading state until the reply arrives. On success it adds a bottom sheet
     * that starts from num. When the sheet reports a different variant or quantity, the edit row's
     * entity, image, label and count are updated in place and edited is set.
     */
    private void editVariant(ItemBagEditBinding binding, final BagEditVariant bagEditVariant, final int position, final int num) {
        fragment.showLoading();
        AppApi appApi = ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class);
        Call<BaseResponse<ProductDetailEntity>> call = appApi.productDetail2(bagEditVariant.bagVariantEntity.productId, 2);
        call.enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                fragment.hideLoading();
                // A non-successful reply or an empty body only hides the loader, with no message.
                // Only transport failures reach onFailure and show net_unavailable.
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    final EditVariantBottomV2Sheet sheet = EditVariantBottomV2Sheet.editProduct(response.body().result);
                    fragment.getFragmentManager()
                            .beginTransaction()
                            .add(sheet, "edit")
                            .commitAllowingStateLoss();
                    sheet.setNum(num);
                    sheet.setOnEditVariantListener((variant, editQuantity) -> {
                        // Choosing the same variant with the same quantity changes nothing.
                        if (bagEditVariant.bagVariantEntity.variantId.equals(variant.id) && editQuantity == bagEditVariant.editQuantity) {
                            return;
                        }
                        bagEditVariant.editQuantity = editQuantity;
                        ((BagEditVariant) bagEditVariants.get(position)).bagVariantEntity.variantId = variant.id;
                        Glide.with(context).load(UrlMapper.getSmallImage(variant.image)).into(binding.ivProduct);
                        binding.tvVariant.setText(variant.getSizeAndColor());
                        // Setting the count fires the debounced watcher, which passes the new
                        // value through handlerNum.
                        binding.tvNum.setText(String.valueOf(editQuantity));
                        edited = true;
                    });
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                fragment.hideLoading();
                fragment.showError(context.getString(R.string.net_unavailable));
            }
        });
    }

    /**
     * 点击了使用保险
     */
    private void useInsurance(boolean use) {
        if (fragment != null) {
            // Maps the switch to 1 when on and 0 when off for the fragment.
            fragment.useInsurance(use ? 1 : 0);
        }
    }

    /**
     * 点击自己的积分 是否使用积分
     */
    private void useCredits(CompoundButton buttonView, final boolean isChecked) {
        // With zero expected points the switch is pushed back off and an error is shown, so
        // credits cannot be turned on. Otherwise the fragment receives 1 or 0.
        if (bagEntity.expectedPoints == 0) {
            buttonView.setChecked(false);
            fragment.showError(context.getString(R.string.no_credicts_to_used));
            return;
        }
        if (fragment != null) {
            fragment.useCredits(isChecked ? 1 : 0);
        }
    }

    private void editAddress() {
        // A logged-in user whose fragment status is neither 2 nor 4, with BagDataMapper.isLogin
        // false, picks from saved addresses. Any other case opens the editor with list.get(0) and
        // the fragment's token, so the address model must be the first element of the list.
        if(BaseApplication.mSession.hasLogin() && fragment.getCurrentStatus() != 4 && fragment.getCurrentStatus() != 2
                && !BagDataMapper.isLogin){
            fragment.startActivityForResult(new Intent(context, SelectAddressActivity.class), 5);
        } else {
            Intent intent = AddressActivity.Companion.navigator(context, (ShippingAddressEntity) list.get(0), fragment.getToken());
            fragment.startActivityForResult(intent, 5);
        }
    }

    public void setOnVariantChangeListener(OnVariantChangeListener onVariantChangeListener) {
        this.onVariantChangeListener = onVariantChangeListener;
    }

    public void setOnRefreshBagListener(OnRefreshBagListener onRefreshBagListener) {
        this.onRefreshBagListener = onRefreshBagListener;
    }
    public void stopClock() {
        // Stops every countdown registered in clockViews and passes each one its stored position.
        // The entries stay in the map after stopping.
        for (int i = 0; i < clockViews.size(); i++) {
            int key = clockViews.keyAt(i);
            ClockView5 clockView = clockViews.valueAt(i);
            clockView.stop(key);
        }
    }
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;

    }

    public void setOnButtonAllClickListener(OnButtonlectDelectAllClickListener onButtonAllClickListener) {
        this.onButtonDelectAllClickListener = onButtonAllClickListener;
    }



    /**
     * Each holder keeps only its generated binding, whose root becomes the item view.
     */
    private static class AddressViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagShippingAddressBinding binding;

        public ItemBagShippingAddressBinding getBinding() {
            return binding;
        }

        AddressViewHolder(final ItemBagShippingAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class CountryViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagDomesticCountryBinding binding;

        public ItemBagDomesticCountryBinding getBinding() {
            return binding;
        }

        CountryViewHolder(final ItemBagDomesticCountryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class BagProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagProductBinding binding;

        public ItemBagProductBinding getBinding() {
            return binding;
        }

        BagProductViewHolder(final ItemBagProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class BagProductViewNoneHolder extends RecyclerView.ViewHolder {
        private final ItemBagProductNoneBinding binding;

        public ItemBagProductNoneBinding getBinding() {
            return binding;
        }

        BagProductViewNoneHolder(final ItemBagProductNoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    private static class OverseasViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagOverseasDeliveryBinding binding;

        public ItemBagOverseasDeliveryBinding getBinding() {
            return binding;
        }

        OverseasViewHolder(final ItemBagOverseasDeliveryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class GiftViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagGiftInfoBinding binding;

        public ItemBagGiftInfoBinding getBinding() {
            return binding;
        }

        GiftViewHolder(final ItemBagGiftInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class InsuranceViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagReturnInsuranceBinding binding;

        InsuranceViewHolder(final ItemBagReturnInsuranceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class CouponViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagCouponBinding binding;

        CouponViewHolder(final ItemBagCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    private static class CreditsViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagCreditBinding binding;

        CreditsViewHolder(final ItemBagCreditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagSummaryBinding binding;

        OrderSummaryViewHolder(final ItemBagSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class EditViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagEditBinding binding;
        /**
         * The subscription of the quantity watcher for the row this holder shows now. It is
         * disposed and replaced on every bind of an edit row.
         */
        private Disposable numDisposable;

        public ItemBagEditBinding getBinding() {
            return binding;
        }

        EditViewHolder(final ItemBagEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class PaymentListHolder extends RecyclerView.ViewHolder {
        public final ItemBagPaymentListBinding binding;

        PaymentListHolder(final ItemBagPaymentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    private static class PaymentFreeListHolder extends RecyclerView.ViewHolder {
        public final ItemFreeprogramBinding binding;

        PaymentFreeListHolder(ItemFreeprogramBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 增加监听事件
     */
    public interface OnVariantChangeListener {

        /**
         * 切换配送
         *
         * @param variantId
         */
        void onSwitchShip(String variantId);

        /**
         * 无库存更换商品
         *
         * @param variantId
         * @param inventory
         */
        void onHandInventory(String variantId, int inventory);
    }

    /**
     * Called when a row's countdown ends, after that row's time bar has been hidden.
     */
    public interface OnRefreshBagListener {
        /**
         * 刷新bag
         */
        void onRefresh();
    }

    /**
     * 按钮的点击监听
     */
    public interface OnButtonClickListener {
        //显示退货险
        void onShowInsuranceDialog(String shippingInsuranceMsg);

        //显示带标题的弹窗
        void onShowInsuranceTitileDialog(String shippingInsuranceMsg, String title);

        //删除当个产品
        void onDeleteVariant(String id);

        //cpf
        void onshowMeeasge(String message);
    }

    /**
     * 删除所有监听
     */
    public interface OnButtonlectDelectAllClickListener {
        //删除所有清空自己数据
        void onDeleteVariantAll(List<BagVariantNoneEntity> bagVariantNoneEntity);

        //显示退货险
        void onShowInsuranceDialog(String shippingInsuranceMsg);

        //修改商品数量
        void updataQuantity(BagVariantEntity bagVariantEntity);

        //选择支付方式
        void selectPaymentId(String id);

        //点击Code获取相应代码的m1024
        void showMessageM1024();

        //点击available code 传递code
        void useMercadoCoupon(String code);
    }

}

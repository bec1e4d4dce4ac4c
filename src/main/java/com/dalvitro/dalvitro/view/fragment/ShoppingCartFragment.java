/*
 * Runs the bag and checkout screen in one of two modes fixed in onCreateView. The bag loads
 * through ShoppingCartPresenter and arrives in bagDetail. A settled order loads through direct api
 * calls, and showSettle wraps it as a BagEntity. Both paths end in render, which keeps the entity
 * that checkout reads; together with the adapter's current pay method, checkout uses it to choose
 * payByCard, payOrder, payBag or the express order. Payment screens return through
 * onActivityResult and the presenter callbacks, which end in toOrderConfirm or payFailed. orderId,
 * token, payerId, payPalAddress and status carry state between these steps.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvitro.dalvitro.BuildConfig;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentShoppingcartBinding;
import com.dalvitro.dalvitro.internal.dl.components.ShoppingCartComponent;
import com.dalvitro.dalvitro.mapper.BagDataMapper;
import com.dalvitro.dalvitro.modules.BagEditVariant;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.AddNewCardActivity;
import com.dalvitro.dalvitro.view.activity.AddNewCardV2Activity;
import com.dalvitro.dalvitro.view.activity.AddressActivity;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.BeleBancarioActivity;
import com.dalvitro.dalvitro.view.activity.CreditCardPayActivity;
import com.dalvitro.dalvitro.view.activity.DlocalPayActivity;
import com.dalvitro.dalvitro.view.activity.MeXicoNewCardActivity;
import com.dalvitro.dalvitro.view.activity.Ocean3DPayActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.PayActivity;
import com.dalvitro.dalvitro.view.activity.PayAllActivity;
import com.dalvitro.dalvitro.view.activity.PayAllV2Activity;
import com.dalvitro.dalvitro.view.activity.PayAssignActivity;
import com.dalvitro.dalvitro.view.activity.PayBtAllActivity;
import com.dalvitro.dalvitro.view.activity.PayPalActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.adapter.BagAdapter;
import com.dalvitro.dalvitro.view.customview.SelectCardBottomSheet;
import com.dalvitro.dalvitro.view.customview.SelectCardDlocalSheet;
import com.dalvitro.dalvitro.view.customview.SelectMeXiCoCardBottomSheet;
import com.dalvitro.dalvitro.view.customview.SimpleMessageDialog;
import com.dalvitro.dalvitro.view.customview.SimpleMessageTitleDialog;
import com.dalvitro.dalvitro.view.mvpview.ShoppingCartView;
import com.dalvitro.dalvitro.view.presenter.SettleAccoutPresenter;
import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.ApacpayModule;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagSettleEntity;
import com.garrivan.domain.entity.BagVariantEntity;
import com.garrivan.domain.entity.BagVariantNoneEntity;
import com.garrivan.domain.entity.BoletoBancarioModule;
import com.garrivan.domain.entity.MeXiModule;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.OrderSummaryEntity;
import com.garrivan.domain.entity.PayInstalmentsByCard;
import com.garrivan.domain.entity.PayMethod;
import com.garrivan.domain.entity.PayPalAddressEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.entity.PaymentWrapper;
import com.garrivan.domain.entity.PoLiModule;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.QuickPayInfo;
import com.garrivan.domain.entity.QuickPayRecord;
import com.garrivan.domain.entity.SafaChangeModule;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.module.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bag: rows from BagDataMapper shown by BagAdapter, and checkout. Given an order id
 * (forOrder, used by SettleAccountActivity) it shows that unpaid order instead and pays it.
 */
public class ShoppingCartFragment extends MvpFragment<ShoppingCartView, ShoppingCartPresenter>
        implements ShoppingCartView, BagAdapter.OnVariantChangeListener, BagAdapter.OnRefreshBagListener,
        BagAdapter.OnButtonClickListener, BagAdapter.OnButtonlectDelectAllClickListener {

    /**
     * Order total of the last bag shown, as a number; OrderConfirmActivity logs it as the purchase.
     */
    public static String numberDouble = "0";
    /**
     * Status of the fragment on screen: 0 bag, 2 PayPal express order (address from PayPal),
     * 4 paying an existing order. BagAdapter reads it.
     */
    public static int currentStatus;

    /**
     * Request codes for the screens started for a result. onActivityResult tells their returns
     * apart by these codes and by code 5, which checkout uses to start the address screen.
     */
    private static final int REQUEST_PAYPAL = 6;
    private static final int REQUEST_PAY = 8;
    private static final int REQUEST_CARD = 9;

    /**
     * Filled by the ShoppingCartComponent injection in onActivityCreated, before the first
     * refresh.
     */
    @Inject
    ShoppingCartPresenter presenter;
    /**
     * The settle screen's presenter (paying an existing order).
     */
    @Inject
    SettleAccoutPresenter settlePresenter;
    /**
     * Used for the calls whose replies come back through ApiCallback, SettleCallback or
     * RefreshCallback rather than through a presenter.
     */
    @Inject
    AppApi api;

    /**
     * The unpaid order: the one being settled, or the one the last checkout placed.
     */
    public String orderId;
    /**
     * Set from the arguments and then from each PayPal place-order reply that carries one.
     * payPalResult falls back to it when the result has no transaction id.
     */
    private String transactionId;
    /**
     * True only when the arguments hold an order id. It is set once in onCreateView and picks the
     * settle or bag branch in most methods.
     */
    private boolean settle;
    /**
     * The status of this instance. setStatus writes it together with the static currentStatus, and
     * onResume copies it back into the static after another instance has changed it.
     */
    private int status;
    /**
     * Set by the express login return and by payPalAddress, and sent with payerId when checkout
     * places an order in status 2. toOrderConfirm clears it, and so does a failed quick pay
     * result.
     */
    private String token;
    private String payerId;
    /**
     * The address PayPal returned. showBag puts it into the bag in status 2, and toOrderConfirm
     * passes it to the confirm screen before clearing it.
     */
    private ShippingAddressEntity payPalAddress;
    /**
     * Makes shouldShowBackMessage return its message at most once for this instance.
     */
    private boolean backMessageShown;
    /**
     * The bag shows its edit rows (Edit in the title bar), until Done.
     */
    private boolean edit;

    /**
     * Null only before onCreateView; showLoading and hideLoading guard against that case.
     */
    private FragmentShoppingcartBinding binding;
    private BagAdapter adapter;
    /**
     * The entity last rendered, null until the first load arrives. checkout and
     * shouldShowBackMessage do nothing while it is null. In settle mode it holds the entity that
     * showSettle builds.
     */
    private BagEntity bagEntity;

    /**
     * Both ids travel in the arguments, so they survive fragment recreation. onCreateView reads
     * them back, and a non-null orderId turns on settle mode.
     */
    public static ShoppingCartFragment forOrder(String orderId, String transactionId) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("transactionId", transactionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A plain bag fragment has no arguments, which leaves settle false and the status at 0.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            transactionId = getArguments().getString("transactionId");
            settle = orderId != null;
        }
        setStatus(settle ? 4 : 0);
        binding = FragmentShoppingcartBinding.inflate(inflater, container, false);
        adapter = new BagAdapter(this);
        adapter.setOnVariantChangeListener(this);
        adapter.setOnRefreshBagListener(this);
        adapter.setOnButtonClickListener(this);
        adapter.setOnButtonAllClickListener(this);
        binding.rcvBag.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvBag.setAdapter(adapter);
        binding.srl.setColorSchemeResources(R.color.colorAccent);
        binding.srl.setOnRefreshListener(this::refresh);
        binding.ibBack.setOnClickListener(v -> getActivity().onBackPressed());
        binding.btCheckOut.setOnClickListener(v -> checkout());
        // An order being settled cannot be edited, so the Edit control is hidden for it.
        binding.tvEdit.setVisibility(settle ? View.GONE : View.VISIBLE);
        binding.tvEdit.setOnClickListener(v -> edit(!edit));
        // The select-all box gives every edit row its own checked state.
        binding.cbAll.setOnClickListener(v -> adapter.selectAllEditVariant(binding.cbAll.isChecked()));
        binding.btMove.setOnClickListener(v -> editSelected(true));
        binding.btDelete.setOnClickListener(v -> editSelected(false));
        // Stays hidden until render finds rows to show.
        binding.llBottom.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onActivityCreated, because MvpFragment calls
        // getPresenter() there to attach the view. Injecting later would hand it a null presenter.
        getComponent(ShoppingCartComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
        // MvpFragment attaches only getPresenter(), so the settle presenter is attached here by
        // hand. onDestroyView detaches it the same way.
        if (settle) settlePresenter.attachView(this);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // currentStatus is static and shared by every instance. Resuming writes this instance's
        // status back so BagAdapter reads the status of the screen in front.
        currentStatus = status;
    }

    @Override
    public void onDestroyView() {
        adapter.stopClock();
        super.onDestroyView();
        if (settle) settlePresenter.detachView(getRetainInstance());
    }

    @Override
    public ShoppingCartPresenter getPresenter() {
        return presenter;
    }

    private void setStatus(int status) {
        this.status = status;
        currentStatus = status;
    }

    /**
     * Returns this instance's status, which can differ from the static currentStatus while another
     * instance is resumed.
     */
    public int getCurrentStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    /**
     * Settle mode reloads the order with getSettleDetails and renders it through SettleCallback.
     * The bag asks the presenter, whose rows arrive in bagDetail. Payment returns and cart changes
     * come back here.
     */
    public void refresh() {
        if (settle) {
            showLoading();
            api.getSettleDetails(orderId).enqueue(new SettleCallback());
        } else {
            presenter.initialize();
        }
    }

    public void selectProduct(boolean select, String ids) {
        presenter.selectProduct(select, ids);
    }

    public void useCredits(int isUse) {
        presenter.useCredits(isUse);
    }

    public void useInsurance(int isUse) {
        // The insurance and exit-coupon calls change the cart on the server. RefreshCallback then
        // reloads the screen whether the call succeeded or failed.
        showLoading();
        api.useInsurance(isUse).enqueue(new RefreshCallback());
    }

    public void useExitCoupon() {
        showLoading();
        api.useExitCoupon().enqueue(new RefreshCallback());
    }

    /**
     * The bag's coupon message, offered once when leaving a bag that holds items; null lets the
     * screen close.
     */
    public String shouldShowBackMessage() {
        // Returns null when settling, after the message was already given, before any bag has
        // loaded, when the mapper counted no items, or when there is no coupon message. Example:
        // for a bag of 2 items with a coupon message, the first back press gets the message and
        // the second gets null.
        if (settle || backMessageShown || bagEntity == null || bagEntity.messages == null
                || BagDataMapper.bagItemCount == 0 || TextUtils.isEmpty(bagEntity.messages.couponMsg)) {
            return null;
        }
        backMessageShown = true;
        return bagEntity.messages.couponMsg;
    }

    /**
     * PayPal's return with the token of a placed order: asks the server for the payment result.
     */
    public void getPayPalResult(String token) {
        // A settled order asks the settle presenter; the bag asks the cart presenter.
        if (settle) {
            settlePresenter.payPalResult(token);
        } else {
            presenter.payPalResult(token);
        }
    }

    /**
     * PayPal express login's return: fetches the address PayPal holds, and the next checkout
     * places the order with this token and payer.
     */
    public void getPayPalQtResult(String token, String payerId) {
        // The token and payerId are kept for the quick place-order call that checkout makes in
        // status 2. payPalAddress switches to status 2 only when an address comes back.
        this.token = token;
        this.payerId = payerId;
        presenter.payPalAddress(token);
    }

    public void showErrorDialog(String message, String title) {
        // Nothing is shown for an empty message or a detached fragment. An empty title picks the
        // plain dialog and any other title the titled one. Both use the activity's framework
        // fragment manager with the tag "error".
        if (TextUtils.isEmpty(message) || getActivity() == null) return;
        if (TextUtils.isEmpty(title)) {
            SimpleMessageDialog.Companion.forMessage(message).show(getActivity().getFragmentManager(), "error");
        } else {
            SimpleMessageTitleDialog.Companion.forMessage(message, title).show(getActivity().getFragmentManager(), "error");
        }
    }

    private void checkout() {
        // There is nothing to check out until a bag or an order has rendered.
        if (bagEntity == null) return;
        PayMethod payMethod = adapter.getCurrentPayment();
        // A settled order needs a pay method. Card-like methods go to payByCard and every other
        // method to payOrder.
        if (settle) {
            if (payMethod == null || payByCard(payMethod)) return;
            showLoading();
            payOrder(payMethod);
            return;
        }
        // In status 2 the address came from PayPal, so the order is placed with the stored token
        // and payer, whatever method is selected.
        if (status == 2) {
            presenter.payPalQuickPlaceOrder(token, payerId);
            return;
        }
        boolean hasAddress = bagEntity.shippingDetail != null && bagEntity.shippingDetail.isAddressValid();
        // Without a pay method, checkout only sends a user with no valid address to the address
        // screen with request code 5. It passes the existing detail and token when there is a
        // detail. With a valid address and no method it does nothing.
        if (payMethod == null) {
            if (!hasAddress) {
                Intent intent = bagEntity.shippingDetail == null ? AddressActivity.Companion.navigator(getContext())
                        : AddressActivity.Companion.navigator(getContext(), bagEntity.shippingDetail, token);
                startActivityForResult(intent, 5);
            }
            return;
        }
        // payByCard returns true when it has taken over the payment. Otherwise payBag opens the
        // method's own screen.
        if (!payByCard(payMethod)) payBag(payMethod, hasAddress);
    }

    /**
     * Opens the payment screen of the bag's pay method; the order is placed on the way (by the
     * place-order call or by the payment page).
     */
    private void payBag(PayMethod payMethod, boolean hasAddress) {
        // The currency and type become empty strings when any link to them is null, so the equals
        // checks below never meet null.
        String currency = bagEntity.orderSummary == null || bagEntity.orderSummary.orderTotal == null
                || bagEntity.orderSummary.orderTotal.currency == null ? "" : bagEntity.orderSummary.orderTotal.currency;
        String type = payMethod.type == null ? "" : payMethod.type;
        // Method id 1 goes to the presenter: the normal pay call when the address is valid,
        // otherwise the quick pay call.
        if ("1".equals(payMethod.id)) {
            if (hasAddress) {
                presenter.payPalNormalPay();
            } else {
                presenter.payPalQuickPay();
            }
        } else if ("12".equals(payMethod.id)) {
            // Id 12 opens PayAssignActivity with only the method id. The remaining methods are
            // chosen by type, and any type not listed falls through to PayAllActivity.
            startActivityForResult(PayAssignActivity.Companion.forPayUrl(getContext(), payMethod.id), REQUEST_PAY);
        } else if ("computop".equals(type)) {
            // numberDouble is the order total that render stored for the last bag shown.
            startActivityForResult(PayActivity.Companion.forPayUrl(getContext(), payMethod.id, payMethod.name,
                    numberDouble, 1.0, currency), REQUEST_PAY);
        } else if ("geekopay-br".equals(type)) {
            startActivityForResult(PayBtAllActivity.Companion.forPayUrl(getContext(), payMethod.id, payMethod.name,
                    payMethod.document), REQUEST_PAY);
        } else if ("safecharge".equals(type)) {
            // safecharge, apacpay and poli first fetch their payment data from the server. Their
            // screen opens only from ApiCallback.onSuccess, so a failed call leaves the user on
            // the bag with an error shown.
            showLoading();
            api.safeChange(payMethod.id).enqueue(new ApiCallback<SafaChangeModule>() {
                @Override
                void onSuccess(SafaChangeModule result) {
                    startActivityForResult(PayAllV2Activity.Companion.forPayUrl(getContext(), result, payMethod), REQUEST_PAY);
                }
            });
        } else if ("apacpay".equals(type)) {
            showLoading();
            api.cartaoDeCreditoLocais(payMethod.id).enqueue(new ApiCallback<ApacpayModule>() {
                @Override
                void onSuccess(ApacpayModule result) {
                    startActivityForResult(PayAllV2Activity.Companion.forApacpayUrl(getContext(), result, payMethod), REQUEST_PAY);
                }
            });
        } else if ("poli".equals(type)) {
            showLoading();
            api.computopGetPay(payMethod.id).enqueue(new ApiCallback<PoLiModule>() {
                @Override
                void onSuccess(PoLiModule result) {
                    startActivityForResult(PayAllV2Activity.Companion.forPolipayUrl(getContext(), result, payMethod), REQUEST_PAY);
                }
            });
        } else {
            startActivityForResult(PayAllActivity.Companion.forPayUrl(getContext(), payMethod.id, payMethod.name,
                    payMethod.document, payMethod.email, numberDouble, 1.0, currency), REQUEST_PAY);
        }
    }

    /**
     * Pays the order being settled with its chosen pay method (set on the order by selectPaymentId).
     */
    private void payOrder(PayMethod payMethod) {
        // Every branch calls the server with orderId, so the existing order is paid rather than a
        // new one placed. Method 1 passes its reply to payPalNormalPlaceOrder, which opens the
        // PayPal page. The other methods open PayAllV2Activity with the data they fetched.
        String type = payMethod.type == null ? "" : payMethod.type;
        if ("1".equals(payMethod.id)) {
            api.payPalNormalPayV2(orderId).enqueue(new ApiCallback<PayPalPlaceOrderEntity>() {
                @Override
                void onSuccess(PayPalPlaceOrderEntity result) {
                    payPalNormalPlaceOrder(result);
                }
            });
        } else if ("apacpay".equals(type)) {
            api.getApacPayLocais(orderId).enqueue(new ApiCallback<ApacpayModule>() {
                @Override
                void onSuccess(ApacpayModule result) {
                    startActivityForResult(PayAllV2Activity.Companion.forApacpayUrl(getContext(), result, payMethod), REQUEST_PAY);
                }
            });
        } else if ("poli".equals(type)) {
            api.computopV2GetPay(orderId).enqueue(new ApiCallback<PoLiModule>() {
                @Override
                void onSuccess(PoLiModule result) {
                    startActivityForResult(PayAllV2Activity.Companion.forPolipayUrl(getContext(), result, payMethod), REQUEST_PAY);
                }
            });
        } else {
            api.getSettleAccount(orderId).enqueue(new ApiCallback<SafaChangeModule>() {
                @Override
                void onSuccess(SafaChangeModule result) {
                    startActivityForResult(PayAllV2Activity.Companion.forPayUrl(getContext(), result, payMethod), REQUEST_PAY);
                }
            });
        }
    }

    /**
     * Card, boleto and dLocal methods: saved cards open their sheet, without one the screen that
     * takes a new card; a boleto posts its gateway form. False for the other methods.
     */
    private boolean payByCard(PayMethod payMethod) {
        String id = payMethod.id;
        if (PaymentWrapper.boletoPortugalList().contains(id) || PaymentWrapper.availableboletoSpainList().contains(id)) {
            // Ids in either boleto list fetch the form parameters: by order id when settling, by
            // document and method id for the bag. The method returns true at once and
            // BeleBancarioActivity opens later from the callback, so checkout must not go on to
            // payBag.
            showLoading();
            (settle ? api.getParamsBoleto(orderId) : api.getParamsBoleto(payMethod.document, id))
                    .enqueue(new ApiCallback<BoletoBancarioModule.ResultBean>() {
                        @Override
                        void onSuccess(BoletoBancarioModule.ResultBean result) {
                            orderId = result.orderId;
                            startActivityForResult(BeleBancarioActivity.Companion.forPayUrl(getContext(), payMethod.name,
                                    result, orderTotal().amount, id, 1.0, orderTotal().currency), REQUEST_PAY);
                        }
                    });
            return true;
        }
        // A method counts as dlocal when its type is among the bag's available pay method types.
        boolean dlocal = bagEntity.getAvailablePayMethodType().contains(payMethod.type);
        // Ids 15, 17 and 19 and dlocal methods load the saved cards; any other method returns
        // false. Id 19 uses its own record call. An empty list opens a new-card screen, and a
        // non-empty one opens a saved-card sheet.
        if (!"15".equals(id) && !"17".equals(id) && !"19".equals(id) && !dlocal) return false;
        showLoading();
        ("19".equals(id) ? api.cardMexiGoRecord() : api.DlocalQuickpayList(id)).enqueue(new ApiCallback<ArrayList<QuickPayInfo>>() {
            @Override
            void onSuccess(ArrayList<QuickPayInfo> cards) {
                if (cards.isEmpty()) {
                    newCard(payMethod, dlocal);
                } else {
                    savedCards(payMethod, dlocal, cards);
                }
            }
        });
        return true;
    }

    /**
     * Precondition: bagEntity.orderSummary is non-null. showSettle always builds one, but for the
     * bag it comes from the server.
     */
    private PriceEntity orderTotal() {
        return bagEntity.orderSummary.orderTotal;
    }

    /**
     * Returns an empty string when there is no shipping detail or no country, and the country's
     * value otherwise.
     */
    private String country() {
        return bagEntity.shippingDetail == null || bagEntity.shippingDetail.country == null ? "" : bagEntity.shippingDetail.country.value;
    }

    private void newCard(PayMethod payMethod, boolean dlocal) {
        String id = payMethod.id;
        Intent intent;
        // dlocal methods open DlocalPayActivity. It gets the order id when settling and an empty
        // string in the bag.
        if (dlocal) {
            intent = DlocalPayActivity.Companion.forPayUrl(getContext(), id, country(),
                    orderTotal().amount, orderTotal().currency, payMethod.name, settle ? orderId : "");
        } else if ("19".equals(id)) {
            intent = new Intent(getContext(), MeXicoNewCardActivity.class).putExtra("amount", orderTotal().amount)
                    .putExtra("payMethodId", id).putExtra("email", payMethod.email);
            if (settle) intent.putExtra("orderId", orderId);
        } else if ("15".equals(id) && !settle) {
            intent = CreditCardPayActivity.Companion.forPayUrl(getContext(), payMethod.name);
        } else {
            // Every other case binds a card first. Id 17 in the bag uses AddNewCardActivity, and
            // every other id, or any id while settling, uses AddNewCardV2Activity.
            bindCard(payMethod, "17".equals(id) && !settle ? AddNewCardActivity.class : AddNewCardV2Activity.class);
            return;
        }
        startActivityForResult(intent, REQUEST_PAY);
    }

    /**
     * Card-binding screens return with REQUEST_CARD. A RESULT_OK there runs checkout again, which
     * reloads the saved cards and shows the sheet.
     */
    private void bindCard(PayMethod payMethod, Class<?> screen) {
        startActivityForResult(new Intent(getContext(), screen).putExtra("shippingDetail", bagEntity.shippingDetail)
                .putExtra("selectedQuickpayMethod", payMethod.id), REQUEST_CARD);
    }

    private void savedCards(PayMethod payMethod, boolean dlocal, ArrayList<QuickPayInfo> cards) {
        // The id is parsed as an int for the sheets, and count is the number of selected products
        // the mapper counted.
        int id = Integer.parseInt(payMethod.id);
        int count = BagDataMapper.selectProductCount;
        if (dlocal) {
            SelectCardDlocalSheet sheet = SelectCardDlocalSheet.navigator(cards, count, orderTotal(), null, id,
                    orderTotal().currency, country(), settle ? orderId : "");
            // The dlocal sheet pays by itself. Success passes its transaction id to
            // toOrderConfirm, editCard reopens the new-card screen, and a failure stores the
            // unpaid order id before payFailed runs.
            sheet.setOnPayListener(new SelectCardDlocalSheet.OnPayListener() {
                @Override
                public void checkOut(String transactionId) {
                    toOrderConfirm(transactionId, null, null);
                }

                @Override
                public void editCard() {
                    newCard(payMethod, true);
                }

                @Override
                public void settleAccountFaile(String unpaidOrderId) {
                    orderId = unpaidOrderId;
                    payFailed(null);
                }
            });
            sheet.show(getChildFragmentManager(), "cards");
        } else if (id == 19) {
            SelectMeXiCoCardBottomSheet sheet = SelectMeXiCoCardBottomSheet.navigator(cards, count, orderTotal(), null, new ArrayList<>(), id);
            sheet.setOnPayListener(new SelectMeXiCoCardBottomSheet.OnPayListener() {
                @Override
                public void checkOut(String installments, String paymentsId, String tokenId) {
                    // A logged-in customer pays with the account email; a guest uses the email on
                    // the pay method.
                    String email = BaseApplication.mSession.hasLogin() ? BaseApplication.mSession.customer.email : payMethod.email;
                    // Settling passes orderId to the V2 call. A failed reply carries an order id,
                    // which payFailed uses in the bag to open SettleAccountActivity.
                    showLoading();
                    (settle ? api.payNoWV2Mexi(email, installments, paymentsId, tokenId, orderId)
                            : api.payNoWMexi(email, installments, paymentsId, tokenId)).enqueue(new ApiCallback<MeXiModule>() {
                        @Override
                        void onSuccess(MeXiModule result) {
                            if (result.success) {
                                toOrderConfirm(result.transactionId, null, null);
                            } else {
                                orderId = result.orderId;
                                payFailed(result.details);
                            }
                        }
                    });
                }

                @Override
                public void editCard() {
                    newCard(payMethod, false);
                }
            });
            sheet.show(getChildFragmentManager(), "cards");
        } else {
            // A null installment list from the bag becomes an empty list for the sheet.
            ArrayList<PayInstalmentsByCard> plans = bagEntity.payInstalmentsByOceanpaymentBRACreditCard;
            SelectCardBottomSheet sheet = SelectCardBottomSheet.navigator(cards, count, orderTotal(), null,
                    plans == null ? new ArrayList<>() : plans, id, payMethod.oceanpayResponse);
            sheet.setOnPayListener(new SelectCardBottomSheet.OnPayListener() {
                @Override
                public void checkOut(String payInstallments, String payCpf, QuickPayRecord quickPayRecord) {
                    // Settling pays the order directly with the chosen installments and payCpf and
                    // handles the reply through oceanPaySuccess. In the bag, id 17 pays through
                    // presenter.oceanPay and other ids through presenter.oceanPrePay.
                    if (settle) {
                        showLoading();
                        api.oceanPayV2All(payInstallments, orderId, payCpf).enqueue(new ApiCallback<OceanPayResult>() {
                            @Override
                            void onSuccess(OceanPayResult result) {
                                oceanPaySuccess(result);
                            }
                        });
                    } else if (id == 17) {
                        presenter.oceanPay(payInstallments, payCpf);
                    } else {
                        presenter.oceanPrePay(null, null);
                    }
                }

                @Override
                public void editCard() {
                    bindCard(payMethod, AddNewCardV2Activity.class);
                }
            });
            sheet.show(getChildFragmentManager(), "cards");
        }
    }

    private void showBag(BagEntity bag) {
        // In status 2 the PayPal address replaces the bag's shipping detail before mapping, so the
        // rows show where the express order ships. The mapper builds edit rows or normal rows
        // according to the edit flag.
        if (status == 2 && bag != null && payPalAddress != null) {
            bag.shippingDetail = payPalAddress;
        }
        render(BagDataMapper.mapper(bag, edit), bag);
    }

    /**
     * Edit shows the edit rows; Done saves their variants and quantities when one was changed, and
     * shows the normal rows again.
     */
    private void edit(boolean on) {
        // Changes are sent only when leaving edit mode with a changed row. Example: variants 5 and
        // 8 at quantities 1 and 3 send "5,8" and "1,3".
        if (!on && adapter.edited) {
            String[] rows = join(adapter.getBagEditVariants());
            presenter.editBag(rows[0], rows[2]);
        }
        edit = on;
        binding.tvEdit.setText(on ? R.string.done : R.string.edit);
        // Maps the current bag again locally, switching between edit and normal rows without
        // reloading.
        showBag(bagEntity);
    }

    /**
     * Moves the selected edit rows to the wishlist, or deletes them from the bag.
     */
    private void editSelected(boolean toWishList) {
        // Nothing happens when no edit row is selected. Moving needs the variant and product ids,
        // while deleting needs only the variant ids.
        if (adapter.getEditSelectVariants().isEmpty()) return;
        String[] rows = join(adapter.getEditSelectVariants());
        if (toWishList) {
            presenter.moveToWishList(rows[0], rows[1]);
        } else {
            presenter.deleteVariants(rows[0]);
        }
    }

    /**
     * The variant ids, product ids and quantities of edit rows, each joined with commas.
     */
    private static String[] join(List<?> rows) {
        // Every row must be a BagEditVariant, or the cast fails. An empty list gives three empty
        // strings. Example: (variant 5, product 20, quantity 1) and (variant 8, product 21,
        // quantity 3) give "5,8", "20,21" and "1,3". The comma is decided from the first string
        // alone, which keeps all three lists aligned.
        String[] joined = {"", "", ""};
        for (Object row : rows) {
            BagEditVariant variant = (BagEditVariant) row;
            String comma = joined[0].isEmpty() ? "" : ",";
            joined[0] += comma + variant.bagVariantEntity.variantId;
            joined[1] += comma + variant.bagVariantEntity.productId;
            joined[2] += comma + variant.editQuantity;
        }
        return joined;
    }

    private void render(List<Object> rows, BagEntity bag) {
        // Bag and settle loads both pass through here. It keeps the entity for checkout and
        // replaces the adapter's rows.
        bagEntity = bag;
        adapter.setBagEntity(bag);
        adapter.setList(rows, new ArrayList<>());
        adapter.notifyDataSetChanged();
        // New rows start without the edits and selections made on the old ones.
        adapter.edited = false;
        adapter.selectAllEditVariant(false);
        binding.cbAll.setChecked(false);
        // An empty or missing bag hides both bars and leaves numberDouble and the total text
        // unchanged.
        if (bag == null || rows == null || rows.isEmpty()) {
            binding.llBottom.setVisibility(View.GONE);
            binding.llEdit.setVisibility(View.GONE);
            return;
        }
        // Edit mode swaps the checkout bar for the edit bar.
        binding.llBottom.setVisibility(edit ? View.GONE : View.VISIBLE);
        binding.llEdit.setVisibility(edit ? View.VISIBLE : View.GONE);
        // A settled order shows no total and can always be checked out.
        if (settle) {
            binding.tvTotal.setVisibility(View.GONE);
            binding.btCheckOut.setEnabled(true);
            return;
        }
        if (bag.orderSummary != null && bag.orderSummary.orderTotal != null) {
            binding.tvTotal.setText(bag.orderSummary.orderTotal.toString());
            // An empty amount is stored as "0", so numberDouble never becomes empty.
            numberDouble = TextUtils.isEmpty(bag.orderSummary.orderTotal.amount) ? "0" : bag.orderSummary.orderTotal.amount;
        }
        // Checkout needs at least one selected product, as counted by BagDataMapper during
        // mapping.
        binding.btCheckOut.setEnabled(BagDataMapper.selectProductCount > 0);
    }

    /**
     * An order being settled shows its address, its pay methods and its summary.
     */
    private void showSettle(BagSettleEntity settleEntity, PayMethod selected) {
        // The order reply is wrapped in a BagEntity so that render, checkout and the adapter
        // handle it like a bag. The selected method comes from the caller rather than the reply.
        // The rows are the address if there is one, the pay methods if there are any, and always
        // the summary.
        BagEntity bag = new BagEntity();
        bag.shippingDetail = settleEntity.shippingDetail;
        bag.shippingMethod = settleEntity.shippingMethod;
        bag.payMethodList = settleEntity.payMethods;
        bag.availablePayMethodType = settleEntity.availablePayMethodType;
        bag.selectedPayMethod = selected;
        bag.orderSummary = new OrderSummaryEntity();
        // A null display list becomes an empty list.
        bag.orderSummary.display = settleEntity.display == null ? new ArrayList<>() : settleEntity.display;
        bag.orderSummary.orderTotal = settleEntity.orderTotal;
        List<Object> rows = new ArrayList<>();
        if (bag.shippingDetail != null) {
            rows.add(bag.shippingDetail);
        }
        if (bag.payMethodList != null && !bag.payMethodList.isEmpty()) {
            rows.add(new PaymentWrapper(bag.payMethodList));
        }
        rows.add(bag.orderSummary);
        render(rows, bag);
    }

    private void toOrderConfirm(String transactionId, String customerId, String email) {
        // The confirm screen opens only with a transaction id, so the REQUEST_PAY return, which
        // passes null, skips it. payPalAddress goes to that screen before it is cleared with the
        // other order and PayPal state. A settled order then finishes its activity with RESULT_OK,
        // and the bag returns to status 0 and reloads.
        if (!TextUtils.isEmpty(transactionId)) {
            startActivity(OrderConfirmActivity.Companion.navigator(getContext(), transactionId, customerId, null, payPalAddress, email));
        }
        orderId = null;
        token = null;
        payerId = null;
        payPalAddress = null;
        if (settle) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            setStatus(0);
            refresh();
        }
    }

    /**
     * A failed payment of a placed order leaves it unpaid, to be paid from SettleAccountActivity.
     */
    private void payFailed(String message) {
        // The dialog appears only for a non-empty message. In the bag, an order id left by the
        // failed call opens SettleAccountActivity and is then cleared, so a later failure cannot
        // reopen the same order.
        showErrorDialog(message, "");
        if (!settle && !TextUtils.isEmpty(orderId)) {
            startActivity(new Intent(getContext(), SettleAccountActivity.class).putExtra("orderId", orderId));
            orderId = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_PAYPAL returns need data. Result code 7 carries the token of a placed order, and
        // 5 carries the token and payer of an express login.
        if (requestCode == REQUEST_PAYPAL && data != null) {
            if (resultCode == 7) {
                getPayPalResult(data.getStringExtra("token"));
            } else if (resultCode == 5) {
                getPayPalQtResult(data.getStringExtra("token"), data.getStringExtra("payerId"));
            }
        } else if (requestCode == REQUEST_CARD) {
            // A bound card runs checkout again so the new card can be picked.
            if (resultCode == Activity.RESULT_OK) checkout();
        } else if (requestCode == REQUEST_PAY && resultCode == 9 && data != null) {
            // Result code 9 reports a payment through order_number and payment_status. Status "1"
            // counts as paid; anything else fails, and the URL-encoded details are decoded for the
            // dialog before the reload.
            orderId = data.getStringExtra("order_number");
            if ("1".equals(data.getStringExtra("payment_status"))) {
                toOrderConfirm(null, null, null);
            } else {
                payFailed(Uri.decode(data.getStringExtra("payment_details")));
                refresh();
            }
        } else if (requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK && settle) {
            // A settled order paid on its own screen closes the settle activity with RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (requestCode == REQUEST_PAY && resultCode != Activity.RESULT_OK && !settle && data != null
                && !TextUtils.isEmpty(data.getStringExtra("orderId"))) {
            // In the bag, a payment screen that returns without RESULT_OK but with an orderId
            // leaves that order unpaid, so it goes to payFailed.
            orderId = data.getStringExtra("orderId");
            payFailed(null);
            refresh();
        } else if (requestCode == 5 || requestCode == REQUEST_PAY) {
            // The branches are tried in order, so this catch-all sees only address-screen and
            // payment returns that no earlier branch matched, and it just reloads.
            refresh();
        }
    }

    @Override
    public void bagDetail(List<Object> resultList, BagEntity bagEntity) {
        // The presenter's normal rows have counted the bag; edit mode maps it again as edit rows.
        if (status == 2 || edit) {
            showBag(bagEntity);
        } else {
            render(resultList, bagEntity);
        }
    }

    @Override
    public void oceanPayPreSuccess(OceanPrePayEntity entity) {
        // The pre-pay reply names the order, which is kept in orderId. Ocean3DPayActivity opens at
        // the create URL and returns through REQUEST_PAY.
        orderId = entity.order_number;
        Intent intent = new Intent(getContext(), Ocean3DPayActivity.class);
        intent.putExtra("contentUrl", AppApi.OCEAN_CREATE_URL);
        intent.putExtra("oceanPrePay", entity);
        startActivityForResult(intent, REQUEST_PAY);
    }

    @Override
    public void oceanPaySuccess(OceanPayResult entity) {
        // The order id is stored before branching, so payFailed can send the user to settle it.
        orderId = entity.orderId;
        if (entity.success) {
            toOrderConfirm(entity.transactionId, null, null);
        } else {
            payFailed(entity.details);
        }
    }

    @Override
    public void payPalResult(PayPalResultEntity entity) {
        // On success, an address in the result is kept for the confirm screen, and a missing
        // transaction id falls back to the stored one. On failure, the order id replaces orderId
        // only when it is non-empty.
        if (entity.success) {
            if (entity.shippingDetail != null) {
                payPalAddress = entity.shippingDetail;
            }
            toOrderConfirm(TextUtils.isEmpty(entity.transactionId) ? transactionId : entity.transactionId, null, null);
        } else {
            if (!TextUtils.isEmpty(entity.orderId)) {
                orderId = entity.orderId;
            }
            payFailed(entity.message);
        }
    }

    @Override
    public String payPalToken() {
        return token;
    }

    @Override
    public void payPalAddress(PayPalAddressEntity entity, String token) {
        // The token is kept even when no address comes back. Only an address switches to status 2
        // and renders the current bag with that address.
        this.token = token;
        if (entity == null || entity.shippingDetail == null) return;
        payPalAddress = entity.shippingDetail;
        setStatus(2);
        showBag(bagEntity);
    }

    @Override
    public void payPalNormalPlaceOrder(PayPalPlaceOrderEntity entity) {
        // The normal and quick orders differ only in the base URL that the token is appended to.
        // The first URL comes from the data module's BuildConfig and the second from the app's.
        openPayPal(entity, com.dalvitro.data.BuildConfig.GET_EXPRESS_CHECKOUT_URL);
    }

    @Override
    public void payPalQuickPlaceOrder(PayPalPlaceOrderEntity entity) {
        openPayPal(entity, BuildConfig.GET_EXPRESS_CHECKOUT);
    }

    private void openPayPal(PayPalPlaceOrderEntity entity, String url) {
        // The order and transaction ids are stored before the token check, so they are kept even
        // when the page cannot open. Without a token, the reply's long message is shown instead.
        // The page is the base URL followed by the token and returns through REQUEST_PAYPAL.
        if (!TextUtils.isEmpty(entity.orderId)) {
            orderId = entity.orderId;
        }
        if (!TextUtils.isEmpty(entity.transactionId)) {
            transactionId = entity.transactionId;
        }
        if (TextUtils.isEmpty(entity.TOKEN)) {
            showErrorDialog(entity.L_LONGMESSAGE0, "");
            return;
        }
        startActivityForResult(PayPalActivity.Companion.navigator(getContext(), url + entity.TOKEN, null), REQUEST_PAYPAL);
    }

    @Override
    public void payPalQuickPayResult(PayPalQuickPayResult entity) {
        // A failed quick pay drops status 2 and all express state, so the reload shows a normal
        // bag.
        if (entity.success) {
            toOrderConfirm(entity.transactionId, entity.customerId, entity.email);
        } else {
            setStatus(0);
            token = null;
            payerId = null;
            payPalAddress = null;
            refresh();
        }
    }

    @Override
    public void onSwitchShip(String variantId) {
        presenter.switchShip(variantId);
    }

    @Override
    public void onHandInventory(String variantId, int inventory) {
        presenter.adjustInventory(variantId, inventory);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onShowInsuranceDialog(String shippingInsuranceMsg) {
        showErrorDialog(shippingInsuranceMsg, "");
    }

    @Override
    public void onShowInsuranceTitileDialog(String shippingInsuranceMsg, String title) {
        showErrorDialog(shippingInsuranceMsg, title);
    }

    @Override
    public void onDeleteVariant(String id) {
        presenter.deleteVariants(id);
    }

    @Override
    public void onshowMeeasge(String message) {
        showErrorDialog(message, "");
    }

    @Override
    public void onDeleteVariantAll(List<BagVariantNoneEntity> bagVariantNoneEntity) {
        // Joins the variant ids with commas and makes no call for an empty list. Example: variants
        // 5 and 8 give "5,8".
        StringBuilder ids = new StringBuilder();
        for (BagVariantNoneEntity variant : bagVariantNoneEntity) {
            if (ids.length() > 0) ids.append(",");
            ids.append(variant.variantId);
        }
        if (ids.length() > 0) {
            presenter.deleteVariants(ids.toString());
        }
    }

    @Override
    public void updataQuantity(BagVariantEntity bagVariantEntity) {
        // A one-row quantity change makes the same editBag call that Done makes, with one variant
        // id and its quantity.
        presenter.editBag(bagVariantEntity.variantId, String.valueOf(bagVariantEntity.quantity));
    }

    @Override
    public void selectPaymentId(String id) {
        // The choice is saved on the server. When settling, the method shown in the adapter is
        // read as the call starts and stays selected in the rebuilt order. The bag reply goes
        // through showBag, so a status-2 address is kept.
        showLoading();
        if (settle) {
            PayMethod selected = adapter.getCurrentPayment();
            api.selectPaymentAccountId(id, orderId).enqueue(new ApiCallback<BagSettleEntity>() {
                @Override
                void onSuccess(BagSettleEntity result) {
                    showSettle(result, selected);
                }
            });
        } else {
            api.selectPaymentId(id).enqueue(new ApiCallback<BagEntity>() {
                @Override
                void onSuccess(BagEntity result) {
                    showBag(result);
                }
            });
        }
    }

    @Override
    public void showMessageM1024() {
        // Shows the session message stored under this key, or nothing when the session holds none.
        MessageEntity message = BaseApplication.mSession.allMessages.get("M1024");
        if (message != null) {
            showErrorDialog(message.message, "");
        }
    }

    @Override
    public void useMercadoCoupon(String code) {
        showLoading();
        // The reply is the updated bag, which is shown through showBag.
        api.selsectUseCoupon(code).enqueue(new ApiCallback<BagEntity>() {
            @Override
            void onSuccess(BagEntity result) {
                showBag(result);
            }
        });
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // The refresh spinner also serves as the loading indicator. The checks avoid restarting it
        // and cover the time before onCreateView.
        if (binding != null && !binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (binding != null && binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
        // The host activity is cast to BaseActivity, so it has to be one.
        if (getActivity() != null && !TextUtils.isEmpty(message)) {
            ((BaseActivity) getActivity()).showSnackBar(message);
        }
    }

    /**
     * A direct api call: a result with success set goes to onSuccess; a server refusal is shown
     * in a dialog, any other failure as the network error.
     */
    private abstract class ApiCallback<T> implements Callback<BaseResponse<T>> {
        abstract void onSuccess(T result);

        @Override
        public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
            hideLoading();
            // The spinner stops first; a reply that arrives after the fragment has left its
            // activity is then dropped.
            if (getActivity() == null) return;
            // An HTTP answer whose body has success false is shown as the network error. Server
            // messages reach the dialog only as an ApiException in onFailure.
            if (response.isSuccessful() && response.body() != null && response.body().success) {
                onSuccess(response.body().result);
            } else {
                showError(getString(R.string.net_unavailable));
            }
        }

        @Override
        public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
            hideLoading();
            if (getActivity() == null) return;
            if (t instanceof ApiException) {
                showErrorDialog(((ApiException) t).result, "");
            } else {
                showError(getString(R.string.net_unavailable));
            }
        }
    }

    private class SettleCallback extends ApiCallback<BagSettleEntity> {
        @Override
        void onSuccess(BagSettleEntity result) {
            // The pay method selected in the previous render is kept. On the first load bagEntity
            // is null, so no method is preselected.
            showSettle(result, bagEntity == null ? null : bagEntity.selectedPayMethod);
        }
    }

    /**
     * For the untyped cart calls whose effect shows in the reloaded bag.
     */
    private class RefreshCallback implements Callback<BaseResponse> {
        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            // The body is not read, and any HTTP answer triggers a reload. A failure shows its
            // message and reloads too.
            hideLoading();
            if (getActivity() != null) refresh();
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            hideLoading();
            if (getActivity() == null) return;
            if (t instanceof ApiException) {
                showErrorDialog(((ApiException) t).result, "");
            } else {
                showError(getString(R.string.net_unavailable));
            }
            refresh();
        }
    }
}

/*
 * Shows a premium-upgrade screen that buys the first listed SKU, restores earlier purchases on
 * resume, and finishes with a result once the view model reports an outcome. onCreate wires the
 * two buttons, subscribes to the view model through observe, records which caller opened the
 * screen, and creates the BillingProvider with this activity passed for all three constructor
 * arguments. Receipts from either billing callback go to the view model's verifyPurchase. Pro
 * status, purchase error and error message updates all end in stopActivity, which reports success
 * only for a pro status. onDestroy releases the billing provider.
 */
package com.lanberex.findnow.ui.inapppremium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.lanberex.findnow.R;
import com.lanberex.findnow.base.BaseActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.ActivityInAppPremiumBinding;
import unnamed.AppSettings;
import unnamed.BillingProvider;
import unnamed.ContentViewDelegates;
import unnamed.Event;
import unnamed.Logger;
import unnamed.OnPurchaseFlowComplete;
import unnamed.OnPurchaseRestoreComplete;
import unnamed.ProStatus;
import unnamed.SetContentView;
import unnamed.Sku;
import unnamed.UserProfile;
import unnamed.ViewState;
import unnamed.k;
import unnamed.q;

public final class InAppPremiumActivity extends BaseActivity<InAppPremiumViewModel> implements OnPurchaseFlowComplete, OnPurchaseRestoreComplete {
    // Property reference handed to the binding delegate
    static final KProperty[] bindingProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InAppPremiumActivity.class), "binding", "getBinding()Lcom/lanberex/findnow/databinding/ActivityInAppPremiumBinding;"))};
    /**
     * Shared builder for the launch Intent; its private constructor leaves this field as the only
     * instance.
     */
    public static final InAppPremiumLauncher launcher = new InAppPremiumLauncher();
    private BillingProvider billingProvider;
    private final String tag;
    /**
     * Created for the activity_in_app_premium layout; getBinding resolves the binding through it
     * using bindingProperties[0].
     */
    private final SetContentView bindingDelegate;

    public InAppPremiumActivity() {
        String simpleName = InAppPremiumActivity.class.getSimpleName();
        this.tag = simpleName;
        this.bindingDelegate = ContentViewDelegates.contentView(R.layout.activity_in_app_premium);
    }

    @Override
    public Class<InAppPremiumViewModel> getViewModel() {
        return InAppPremiumViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observe();
        getBinding().purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ArrayList<Sku> skus = BillingProvider.Companion.getSkus();
                // With no SKUs loaded a tap does nothing; otherwise the first SKU's id and type
                // are purchased, and only while the billing provider exists.
                if (skus.size() > 0) {
                    BillingProvider provider = InAppPremiumActivity.this.billingProvider;
                    if (provider != null) {
                        provider.purchase(BillingProvider.Companion.getSkus().get(0).getSku(), BillingProvider.Companion.getSkus().get(0).getType());
                    }
                }
            }
        });
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                InAppPremiumActivity.this.onBackPressed();
            }
        });
        Intent it = getIntent();
        if (it != null) {
            // Defaults to 0 when the extra is absent; the same extra is read again in onResume.
            getModel().setCallingFragment(it.getIntExtra("EXTRA_WHICH_FARGMENT_CALL_THIS_ACTIVITY", 0));
        }
        // The purchase button checks for null, so a tap before this line runs is ignored.
        this.billingProvider = new BillingProvider(this, this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(this.tag + "ONRESUME", new Object[0]);
        AppSettings.INSTANCE.setPaywallVisible(false);
        Intent it = getIntent();
        if (it != null) {
            getModel().setCallingFragment(it.getIntExtra("EXTRA_WHICH_FARGMENT_CALL_THIS_ACTIVITY", 0));
        }
        UserProfile userProfile = AppSettings.INSTANCE.getUserProfile();
        // A missing profile counts as not pro.
        boolean notPro = true;
        if (userProfile != null) {
            notPro = !userProfile.isPro();
        }
        // Restore starts only when the user is not pro and no restore is pending; setting the flag
        // first keeps later resumes from starting another while it stays set.
        if (notPro && !AppSettings.INSTANCE.isPaywallPending()) {
            AppSettings.INSTANCE.setPaywallPending(true);
            BillingProvider provider = this.billingProvider;
            if (provider != null) {
                provider.restorePurchases();
            }
        }
    }

    public final void observe() {
        getModel().getViewState().a(this, new q<ViewState>() {
            @Override
            public final void a(ViewState it) {
                InAppPremiumActivity.this.getBinding().setViewState(it);
            }
        });
        getModel().getProStatus().a(this, new q<ProStatus>() {
            @Override
            public final void a(ProStatus it) {
                // A null status is treated as not pro, so the activity finishes as cancelled.
                InAppPremiumActivity.this.stopActivity(it != null ? it.isPro() : false);
            }
        });
        getModel().getSaleRoutePage().a(this, new q<String>() {
            @Override
            public final void a(String it) {
                // Each emitted route page logs one Answers content view tagged with that page,
                // plus one event through the activity's events logger.
                Answers.getInstance()
                        .logContentView(new ContentViewEvent().putContentName("InApp Premium")
                        .putCustomAttribute("saleRoutePage", it));
                Bundle bundle = new Bundle();
                bundle.putString("fb_mobile_content_view", "InApp Premium");
                InAppPremiumActivity.this.getEventsLogger().logEvent("fb_content_id", bundle);
            }
        });
        getModel().getLoading().a(this, new q<Boolean>() {
            @Override
            public final void a(Boolean it) {
                if (it != null) {
                    InAppPremiumActivity.this.getBinding().setIsLoading(it);
                }
            }
        });
        // Any purchase error or error message closes the screen as cancelled; the value itself is
        // not inspected.
        getModel().getPurchaseError().a(this, new q<Event>() {
            @Override
            public final void a(Event it) {
                InAppPremiumActivity.this.stopActivity(false);
            }
        });
        getModel().getErrorMessage().a(this, new q<String>() {
            @Override
            public final void a(String it) {
                InAppPremiumActivity.this.stopActivity(false);
            }
        });
    }

    public final void stopActivity(boolean isSuccess) {
        Logger.d(this.tag + "stopActivity", new Object[0]);
        Intent returnIntent = new Intent();
        if (isSuccess) {
            // -1 is RESULT_OK and 0 is RESULT_CANCELED; the returned Intent carries no extras.
            setResult(-1, returnIntent);
        } else {
            setResult(0, returnIntent);
        }
        getBinding().setIsLoading(false);
        overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_down);
        finish();
    }

    @Override
    public void getPurchaseRestoreResult(String receipt) {
        // Restored receipts are verified only when canProceed(false) allows it, flagged as a
        // restore with a zero price and an empty currency.
        if (receipt != null && canProceed(false)) {
            getModel().verifyPurchase(receipt, true, 0L, "");
        }
    }

    @Override
    public void getPurchaseResult(String receipt, Long priceMicros, String currency) {
        handlePurchaseResult(receipt, priceMicros, currency);
    }

    public final void handlePurchaseResult(String receipt, Long priceMicros, String currency) {
        // TextUtils.isEmpty drops both null and empty receipts; the rest are verified as new
        // purchases with their price and currency.
        if (!TextUtils.isEmpty(receipt)) {
            getModel().verifyPurchase(receipt, false, priceMicros, currency);
        }
    }

    @Override
    protected void onDestroy() {
        BillingProvider provider = this.billingProvider;
        if (provider != null) {
            provider.release();
        }
        // Nulled after release so the purchase button and onResume skip the provider from here on.
        this.billingProvider = null;
        super.onDestroy();
    }

    private final ActivityInAppPremiumBinding getBinding() {
        return (ActivityInAppPremiumBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public static final class InAppPremiumLauncher {
        private InAppPremiumLauncher() {
        }

        /**
         * param becomes the caller id extra that onCreate and onResume read; the reorder flag
         * brings an already running instance to the front instead of stacking a new one.
         */
        public final Intent newInstance(Context context, int param) {
            Intent intent = new Intent(context, InAppPremiumActivity.class);
            // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.addFlags(131072);
            intent.putExtra("EXTRA_WHICH_FARGMENT_CALL_THIS_ACTIVITY", param);
            return intent;
        }
    }
}

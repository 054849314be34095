package com.lanberex.findnow.ui.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanberex.findnow.base.BaseActivity;
import com.lanberex.findnow.view.activity.splash.SplashActivity;

import java.util.ArrayList;

import unnamed.ActivityPremiumBinding;
import unnamed.AppState;
import unnamed.BillingManager;
import unnamed.ContentViewDelegates;
import unnamed.ErrorEvent;
import unnamed.OnPurchaseFlowComplete;
import unnamed.PremiumUiModel;
import unnamed.RestartEvent;
import unnamed.SetContentView;
import unnamed.SkuItem;
import unnamed.awz;
import unnamed.bbc;
import unnamed.bbe;
import unnamed.bci;
import unnamed.q;

@awz(a = "\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\0 %2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u00032\u00020\u0004:\u0001%B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0010\u001a\u00020\u000fH\u0016J+\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u00072\b\u0010\u0014\u001a\u0004\u0018\u00010\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0007H\u0016\u00a2\u0006\u0002\u0010\u0017J\u000e\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00020\u0019H\u0016J)\u0010\u001a\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u00072\b\u0010\u0014\u001a\u0004\u0018\u00010\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\u0017J\u0006\u0010\u001b\u001a\u00020\u0012J\b\u0010\u001c\u001a\u00020\u0012H\u0016J\u0012\u0010\u001d\u001a\u00020\u00122\b\u0010\u001e\u001a\u0004\u0018\u00010\u001fH\u0014J\b\u0010 \u001a\u00020\u0012H\u0014J\b\u0010!\u001a\u00020\u0012H\u0014J\u000e\u0010\"\u001a\u00020\u00122\u0006\u0010#\u001a\u00020$R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001b\u0010\b\u001a\u00020\t8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\n\u0010\u000bR\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006&", b = {"Lcom/lanberex/findnow/ui/premium/PremiumActivity;", "Lcom/lanberex/findnow/base/BaseActivity;", "Lcom/lanberex/findnow/ui/premium/PremiumViewModel;", "Lcom/lanberex/findnow/services/billing/BillingProvider;", "Lcom/lanberex/findnow/services/billing/OnPurchaseFlowComplete;", "()V", "TAG", "", "binding", "Lcom/lanberex/findnow/databinding/ActivityPremiumBinding;", "getBinding", "()Lcom/lanberex/findnow/databinding/ActivityPremiumBinding;", "binding$delegate", "Lcom/lanberex/findnow/utils/delegates/SetContentView;", "mBillingManager", "Lcom/lanberex/findnow/services/billing/BillingManager;", "getBillingManager", "getPurchaseResult", "", "receipt", "priceMicros", "", "currency", "(Ljava/lang/String;Ljava/lang/Long;Ljava/lang/String;)V", "getViewModel", "Ljava/lang/Class;", "handlePurchaseResult", "observe", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onResume", "stopActivity", "isSuccess", "", "Companion", "app_prodRelease"})
public final class PremiumActivity extends BaseActivity<PremiumViewModel> implements OnPurchaseFlowComplete {
    static final /* synthetic */ bci[] $$delegatedProperties = new bci[]{bbe.a(new bbc(bbe.a(PremiumActivity.class), "binding", "getBinding()Lcom/lanberex/findnow/databinding/ActivityPremiumBinding;"))};
    public static final com.lanberex.findnow.ui.premium.PremiumActivity.Companion Companion = new com.lanberex.findnow.ui.premium.PremiumActivity.Companion();
    private final java.lang.String TAG = PremiumActivity.class.getSimpleName();
    private final unnamed.SetContentView binding$delegate = ContentViewDelegates.contentView(com.lanberex.findnow.R.layout.activity_premium);
    private unnamed.BillingManager mBillingManager;
    
    public PremiumActivity() {
        super();
    }
    
    @java.lang.Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observe();
        // Starts the purchase flow for the first available product
        getBinding().buyButton.setOnClickListener(new View.OnClickListener() {
            @java.lang.Override()
            public final void onClick(View it) {
                ArrayList<SkuItem> skuList = BillingManager.Companion.getSkuList();
                if (skuList.size() > 0) {
                    BillingManager billingManager = mBillingManager;
                    if (billingManager != null) {
                        billingManager.launchPurchaseFlow(BillingManager.Companion.getSkuList().get(0).getSku(), BillingManager.Companion.getSkuList().get(0).getType());
                    }
                }
            }
        });
        getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
            @java.lang.Override()
            public final void onClick(View it) {
                stopActivity(true);
            }
        });
        getModel().loadData();
        AppState.INSTANCE.setPremiumOpened(true);
        mBillingManager = new BillingManager(this, this, null);
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        AppState.INSTANCE.setInBackground(false);
        getModel().loadData();
    }
    
    @java.lang.Override()
    public java.lang.Class<com.lanberex.findnow.ui.premium.PremiumViewModel> getViewModel() {
        return PremiumViewModel.class;
    }
    
    private final unnamed.ActivityPremiumBinding getBinding() {
        return (ActivityPremiumBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }
    
    public final void observe() {
        getModel().getUiModel().a(this, new q<PremiumUiModel>() {
            @java.lang.Override()
            public final void a(PremiumUiModel it) {
                getBinding().setUiModel(it);
            }
        });
        getModel().getRestartEvent().a(this, new q<RestartEvent>() {
            @java.lang.Override()
            public final void a(RestartEvent it) {
                startActivity(new Intent(PremiumActivity.this, SplashActivity.class));
            }
        });
        getModel().getLoading().a(this, new q<Boolean>() {
            @java.lang.Override()
            public final void a(Boolean it) {
                if (it != null) {
                    getBinding().setLoading(it);
                }
            }
        });
        getModel().getError().a(this, new q<ErrorEvent>() {
            @java.lang.Override()
            public final void a(ErrorEvent it) {
                stopActivity(false);
            }
        });
        getModel().getErrorMessage().a(this, new q<String>() {
            @java.lang.Override()
            public final void a(String it) {
                stopActivity(false);
            }
        });
    }
    
    @java.lang.Override()
    public void onBackPressed() {
        stopActivity(true);
    }
    
    public final void stopActivity(boolean isSuccess) {
        Intent returnIntent = new Intent();
        if (isSuccess) {
            setResult(RESULT_OK, returnIntent);
        } else {
            setResult(RESULT_CANCELED, returnIntent);
        }
        getBinding().setLoading(false);
        overridePendingTransition(com.lanberex.findnow.R.anim.anim_slide_up, com.lanberex.findnow.R.anim.anim_slide_down);
        finish();
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        BillingManager billingManager = mBillingManager;
        if (billingManager != null) {
            billingManager.destroy();
        }
        mBillingManager = null;
        super.onDestroy();
    }
    
    @java.lang.Override()
    public void getPurchaseResult(java.lang.String receipt, java.lang.Long priceMicros, java.lang.String currency) {
        handlePurchaseResult(receipt, priceMicros, currency);
    }
    
    public final void handlePurchaseResult(java.lang.String receipt, java.lang.Long priceMicros, java.lang.String currency) {
        if (receipt != null && receipt.length() != 0) {
            getModel().onPurchaseComplete(receipt, priceMicros, currency);
        }
    }
    
    @awz(a = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", b = {"Lcom/lanberex/findnow/ui/premium/PremiumActivity$Companion;", "", "()V", "newInstance", "Landroid/content/Intent;", "context", "Landroid/content/Context;", "app_prodRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final android.content.Intent newInstance(android.content.Context context) {
            return new android.content.Intent(context, PremiumActivity.class);
        }
    }
}

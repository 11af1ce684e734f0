/*
 * Robolectric tests for the QXWidgets ad widgets and for the prize button that opens
 * SaluteActivity. setUp gives every test the same NanoQX config, an empty FrameLayout and cleared
 * stub ads. Each widget adds its ad view to the container, and the stub loads post their results
 * to the main looper, so tests idle that looper before they assert. The fallback tests leave one
 * network without an ad so the widget moves to the other network's layout.
 */
package com.zenrarel.spelling.nanoqx.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.telvatro.compass_mapnavigation.StartActivity;
import com.zenrarel.spelling.nanoqx.NanoQX;
import com.zenrarel.spelling.nanoqx.R;
import com.zenrarel.spelling.nanoqx.activity_qx.SaluteActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.FacebookNativeAdListener;
import app.ads.FacebookNativeLoadListener;

@RunWith(RobolectricTestRunner.class)
public class QXWidgetsTest {
    private Application app;
    /**
     * A fresh parent for each test: widgets put their ad view in it, and text() looks up ids
     * inside it.
     */
    private FrameLayout container;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NanoQX.init(app);
        // Every test starts with a banner unit, a native unit and a Facebook placement; a test
        // that needs an empty id sets its own config.
        NanoQX.setServerConfig(new NanoQX.ServerConfig("banner-unit", "native-unit", "fb-placement"));
        // The testAd fields are static, so an ad set by one test would otherwise reach the next;
        // with null, loads serve nothing unless the test sets an ad.
        AdLoader.testAd = null;
        NativeAd.testAd = null;
        container = new FrameLayout(app);
    }

    /**
     * The stub constructor ignores the context, so null is enough. The result is either passed
     * straight to a listener or put in NativeAd.testAd, whose fields loadAd copies.
     */
    private static NativeAd facebookAd(String callToAction) {
        NativeAd ad = new NativeAd(null, "fb-placement");
        ad.advertiserName = "Advertiser";
        ad.adBodyText = "Body";
        ad.sponsoredTranslation = "Sponsored";
        ad.adCallToAction = callToAction;
        return ad;
    }

    /**
     * findViewById gives null for an id that is not in the container, so a missing view fails here
     * with a NullPointerException.
     */
    private String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void prizeEntryOpensSaluteScreen() {
        // setup() runs the activity through create, start and resume, so its layout and click
        // handler exist before the click.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(com.telvatro.compass_mapnavigation.R.id.btn_prize).performClick();
        // Robolectric records the intent instead of starting the activity, so the test starts
        // SaluteActivity itself with that intent to check that it sets up without throwing.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(SaluteActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SaluteActivity.class, next).setup();
    }

    @Test
    public void bannerNeedsUnitIdAndLoadsIntoContainer() {
        View old = new View(app);
        container.addView(old);
        // With an empty banner unit, addBannerAdmob leaves the container alone, so the old child
        // is still its only view.
        NanoQX.setServerConfig(new NanoQX.ServerConfig("", "", ""));
        QXWidgets.addBannerAdmob(container);
        assertEquals(1, container.getChildCount());
        assertSame(old, container.getChildAt(0));

        // With a unit id, the old child is replaced, so the count stays 1 and that child is the
        // AdView.
        NanoQX.setServerConfig(new NanoQX.ServerConfig("banner-unit", "", ""));
        QXWidgets.addBannerAdmob(container);
        assertEquals(1, container.getChildCount());
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals("banner-unit", adView.getAdUnitId());
        assertSame(AdSize.SMART_BANNER, adView.getAdSize());
        // The load reaches the banner's listener: no ad is served, so the banner hides.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void admobNativeFillsLayoutOrFallsBackToFacebook() {
        UnifiedNativeAd ad = new UnifiedNativeAd();
        ad.headline = "Headline";
        ad.body = "Body";
        ad.callToAction = "Open";
        ad.starRating = 4.0;
        // This ad has no advertiser and no icon; the assertions below expect those two views to be
        // INVISIBLE.
        AdLoader.testAd = ad;
        QXWidgets.addNativeWidgetAdmob(container);
        shadowOf(Looper.getMainLooper()).idle();
        UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Headline", text(R.id.ad_headline_qx));
        assertEquals("Open", text(R.id.ad_call_to_action_qx));
        assertEquals(View.INVISIBLE, adView.getAdvertiserView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getIconView().getVisibility());
        assertEquals(4.0f, ((RatingBar) adView.getStarRatingView()).getRating(), 0);
        assertSame(ad, adView.getNativeAd());

        // With no AdMob ad, addNativeWidgetAdmob falls back to Facebook. idle() also runs the
        // Facebook load that the failure posts, so the Facebook layout is filled from testAd.
        AdLoader.testAd = null;
        NativeAd.testAd = facebookAd("Install");
        QXWidgets.addNativeWidgetAdmob(container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Advertiser", text(R.id.native_ad_title_qx));
    }

    @Test
    public void facebookNativeFillsLayoutOrFallsBackToAdmob() {
        // A null call to action makes hasCallToAction false, so the layout hides the button.
        NativeAd ad = facebookAd(null);
        // Calling onAdLoaded directly fills the layout without a posted load.
        new FacebookNativeAdListener(true, container, ad).onAdLoaded(ad);
        View adView = container.getChildAt(0);
        assertEquals("Advertiser", text(R.id.native_ad_title_qx));
        assertEquals("Body", text(R.id.native_ad_body_qx));
        assertEquals("Sponsored", text(R.id.native_ad_sponsored_label_qx));
        View callToAction = container.findViewById(R.id.native_ad_call_to_action_qx);
        assertEquals(View.INVISIBLE, callToAction.getVisibility());
        LinearLayout choices = container.findViewById(R.id.ad_choices_container_qx);
        assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
        assertSame(adView, ad.registeredView);
        assertSame(container.findViewById(R.id.native_ad_media_qx), ad.registeredMediaView);
        assertSame(container.findViewById(R.id.native_ad_icon_qx), ad.registeredIconView);
        // List equality is order-sensitive, so the title must be registered before the
        // call-to-action view.
        assertEquals(Arrays.asList(container.findViewById(R.id.native_ad_title_qx), callToAction),
                ad.registeredClickableViews);

        // NativeAd.testAd is still null from setUp, so the Facebook load reports an error and the
        // widget falls back to an AdMob native ad.
        AdLoader.testAd = new UnifiedNativeAd();
        QXWidgets.addNativeWidgetFacebook(container);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
    }

    @Test
    public void facebookBannerFillsLayoutOrFallsBackToAdmobBanner() {
        // The banner layout shows a call to action because "Install" is not empty, and it
        // registers no media view (asserted null below).
        NativeAd ad = facebookAd("Install");
        new FacebookNativeLoadListener(true, ad, container).onAdLoaded(ad);
        assertEquals("Advertiser", text(R.id.native_ad_title_qx_banner));
        assertEquals("Body", text(R.id.native_ad_body_qx_banner));
        assertEquals("Install", text(R.id.native_ad_call_to_action_qx_banner));
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_call_to_action_qx_banner).getVisibility());
        assertTrue(((LinearLayout) container.findViewById(R.id.ad_choices_container_qx_banner)).getChildAt(0) instanceof AdChoicesView);
        assertSame(container.getChildAt(0), ad.registeredView);
        assertNull(ad.registeredMediaView);
        assertSame(container.findViewById(R.id.native_ad_icon_qx_banner), ad.registeredIconView);

        // No Facebook test ad is set, so the load errors and the container ends up holding an
        // AdMob banner.
        QXWidgets.addNativeWidgetFacebookBanner(container, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}

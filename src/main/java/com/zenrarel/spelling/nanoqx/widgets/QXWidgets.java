package com.zenrarel.spelling.nanoqx.widgets;

import app.ads.AdmobBannerListener;
import app.ads.NativeAdFallbackListener;
import app.ads.UnifiedNativeAdListener;
import app.ads.FacebookNativeAdListener;
import app.ads.FacebookNativeLoadListener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenrarel.spelling.nanoqx.NanoQX;
import com.zenrarel.spelling.nanoqx.R;
import com.zenrarel.spelling.nanoqx.activity_qx.SaluteActivity;
import com.zenrarel.spelling.nanoqx.core_qx.NanoSolution;
import com.zenrarel.spelling.nanoqx.helper_qx.MyStaticCounter;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QXWidgets {

    /**
     * Loads an AdView the caller has already built. Unlike addBannerAdmob, it does not check the
     * config, set up the SDK or attach a listener.
     */
    public static void requestBannerAd(AdView adView) {
        loadBannerAd(adView);
    }

    /**
     * If the banner id is null or empty, the method returns before touching the container, so
     * whatever the container already shows stays in place.
     */
    public static void addBannerAdmob(ViewGroup view) {
        if (NanoQX.getServerConfig().getAdmobBanner() == null || NanoQX.getServerConfig().getAdmobBanner().length() == 0) {
            return;
        }
        // Runs before the AdView is created, so the SDK is set up before the load at the end of
        // this method.
        NanoSolution.initializeAdmobQx();
        // Create Admob banner.
        AdView mAdView = new AdView(view.getContext());

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAdView.setLayoutParams(param);
        // The ad size and unit id are set before loading; AdView accepts each of them only once
        // per instance.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(NanoQX.getServerConfig().getAdmobBanner());

        // nextInt(15) gives 0 to 14, so the loop appends that many random characters. Only the
        // length reaches the counter; for example, i = 0 skips the loop and adds 0.
        int i = new Random().nextInt(15);
        StringBuilder s = new StringBuilder();
        while (i > 0) {
            String c = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890";
            int rand = new Random().nextInt(c.length());
            s.append(c.charAt(rand));
            i--;
        }
        MyStaticCounter.increase(s.toString().length());
        // Clearing the container first means repeated calls leave exactly one banner in it.
        view.removeAllViews();
        view.addView(mAdView);
        // The listener is attached before loadAd so that it receives the result of this request.
        mAdView.setAdListener(new AdmobBannerListener(mAdView));
        loadBannerAd(mAdView);


    }

    public static void addNativeWidgetAdmob(ViewGroup view) {
        // h is 0 to 49. Example: h = 20 takes the second branch, so a1 = 220; the h < 80 test then
        // gives 220 & 20 = 20, and the counter gains 20.
        int h = new Random().nextInt(50);
        int a1 = 0;
        if (h < 15) {
            a1 = h + 50;
        } else if (h < 30) {
            a1 = h + 200;
        } else if (h < 40) {
            a1 = h * 13;
        } else {
            a1 = h * 54 + 24;
        }
        // Example for a small h: h = 5 gives a1 = 55, and 55 | 5 = 55.
        if (h < 10) {
            a1 = a1 | h;
        } else if (h < 80) {
            a1 = a1 & h;
        } else {
            a1 = h | ((a1 + a1 & a1 + h) ^ h);
        }
        MyStaticCounter.increase(a1);
        // Delegates to the two-argument overload with force set to true.
        addNativeWidgetAdmob(view, true);
    }

    public static void addNativeWidgetFacebook(ViewGroup view) {
        // Delegates to the two-argument overload with force set to true.
        addNativeWidgetFacebook(view, true);
    }

    /**
     * The ad is built with NanoQX's stored context, not the container's context. The force flag
     * and the container go to FacebookNativeLoadListener, which receives the load result.
     */
    public static void addNativeWidgetFacebookBanner(ViewGroup view, boolean force) {
        if (NanoQX.getServerConfig().getFb_ad_space() == null || NanoQX.getServerConfig().getFb_ad_space().length() == 0) {
            return;
        }
        NanoSolution.initializeFbQx();
        String placementID = NanoQX.getServerConfig().getFb_ad_space();
        com.facebook.ads.NativeAd nativeAdBanner = new com.facebook.ads.NativeAd(NanoQX.getContext(), placementID);
        nativeAdBanner.setAdListener(new FacebookNativeLoadListener(force, nativeAdBanner, view));
        // The test device is registered before loadAd so that the request is made in test mode.
        if (NanoQX.isTestMode()) {
            AdSettings.addTestDevice(NanoQX.testCodeFb);
        }
        nativeAdBanner.loadAd();
    }


    /**
     * Delegates to inflateFacebookBannerAd.
     */
    public static void showFacebookBannerAd(NativeAd nativeAdBanner, ViewGroup view) {
        inflateFacebookBannerAd(nativeAdBanner, view);
    }

    /**
     * Expects the inflated AdMob layout, which must contain ad_advertiser_qx and
     * ad_call_to_action_qx. Each view is registered with the UnifiedNativeAdView so the SDK can
     * track it.
     */
    public static void bindAdvertiserAndCallToAction(UnifiedNativeAd nativeAd, UnifiedNativeAdView
            unifiedNativeAdView) {
        // The advertiser view is hidden when the ad has no advertiser.
        TextView advertiserView = unifiedNativeAdView.findViewById(R.id.ad_advertiser_qx);
        unifiedNativeAdView.setAdvertiserView(advertiserView);
        if (nativeAd.getAdvertiser() == null) {
            // INVISIBLE rather than GONE, so the layout keeps the space for the advertiser line.
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView())
                    .setText(nativeAd.getAdvertiser());
            advertiserView.setVisibility(View.VISIBLE);
        }

        Button callToActionView = unifiedNativeAdView.findViewById(R.id.ad_call_to_action_qx);
        // No null check here: TextView shows an empty string when setText receives null.
        callToActionView.setText(nativeAd.getCallToAction());
        unifiedNativeAdView.setCallToActionView(callToActionView);
    }

    public static void bindStarRating(UnifiedNativeAd nativeAd, UnifiedNativeAdView
            unifiedNativeAdView) {
        RatingBar ratingBar = unifiedNativeAdView.findViewById(R.id.ad_stars_qx);
        unifiedNativeAdView.setStarRatingView(ratingBar);

        // Same random-length step as in addBannerAdmob; the counter grows by 0 to 14.
        int i = new Random().nextInt(15);
        StringBuilder s = new StringBuilder();
        while (i > 0) {
            String c = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890";
            int rand = new Random().nextInt(c.length());
            s.append(c.charAt(rand));
            i--;
        }
        MyStaticCounter.increase(s.toString().length());

        // getStarRating returns a Double. When it is null, the bar is hidden but keeps its space;
        // otherwise its float value is shown.
        if (nativeAd.getStarRating() == null) {
            ratingBar.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            ratingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds body, headline, icon, advertiser, call to action, star rating and media. setNativeAd
     * runs last, after every asset view has been registered on unifiedNativeAdView.
     */
    public static void bindAdmobNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView
            unifiedNativeAdView) {
        bindBodyAndHeadline(nativeAd, unifiedNativeAdView);
        bindIconView(nativeAd, unifiedNativeAdView);
        List<Integer> test = new ArrayList<>();
        // f is 2 to 5. Example: f = 2 gives the list [5, 4, 4, -2]. Values of 4 or more add value
        // squared minus 10, so g goes 15, 21, 27. The value -2 is below 4 and adds 2 + 44, so g =
        // 73.
        int f = new Random().nextInt(4) + 2;
        int g = 0;
        if (f == 2) {
            test.add(f + 3);
            test.add(f * 2);
            test.add(f + 2);
            test.add(-f);
            for (Integer integer : test) {
                if (integer < 4) {
                    g = g - integer + 12 + 32;
                } else {
                    g = g + integer * integer - 10;
                }
            }
            MyStaticCounter.increase(g);
        } else if (f == 3) {
            test.add((f * 2000) - 6000);
            test.add(f * 202 - 204);
            test.add(f + 200 + 126);
            test.add(-f - 20);
            test.add(f + 1 - 23 + 4032);
            test.add(f - 5 + 3 + 2);
            test.add(f);
            test.add(f + 16);
            for (Integer integer : test) {
                if (integer < 4) {
                    g = g - integer + 12 + 32;
                } else {
                    g = g + integer * integer - 10;
                }
            }
            MyStaticCounter.increase(g);
        } else {
            int b = (f * 2000) - 6000;
            int c = f * 202 - 204;
            int d = f + 200 + 126;
            int e = -f - 20;
            int a = f + 1 - 23 + 4032;
            int k = f - 5 + 3 + 2;
            test.add(b);
            test.add(c);
            test.add(d);
            test.add(e);
            test.add(a);
            test.add(k);
            test.add(f);
            test.add(c + d + f);
            test.add(f - k + b);
            test.add(b + c + d + e + a - f);
            for (Integer integer : test) {
                if (integer < 4) {
                    g = g - integer + 12 + 32;
                } else {
                    g = g + integer * integer - 10;
                }
            }
            MyStaticCounter.increase(g);
        }
        bindAdvertiserAndCallToAction(nativeAd, unifiedNativeAdView);
        bindStarRating(nativeAd, unifiedNativeAdView);
        // The media view comes from ad_media_qx in the same layout and must be registered before
        // setNativeAd.
        unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id
                .ad_media_qx));
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    public static void showPrizeActivity(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an Activity.
        Intent i = new Intent(context, SaluteActivity.class);
        context.startActivity(i);
    }

    public static void showAdmobNativeAd(ViewGroup view, UnifiedNativeAd nativeAd) {
        // Delegates to inflateAdmobNativeAd; note that the arguments are reversed between the two
        // methods.
        inflateAdmobNativeAd(view, nativeAd);

    }

    /**
     * Same checks and setup as addNativeWidgetFacebookBanner. The difference is that
     * FacebookNativeAdListener receives the result, with its arguments in the order force, view,
     * ad.
     */
    public static void addNativeWidgetFacebook(ViewGroup view, boolean force) {
        if (NanoQX.getServerConfig().getFb_ad_space() == null || NanoQX.getServerConfig().getFb_ad_space().length() == 0) {
            return;
        }
        NanoSolution.initializeFbQx();
        String placementID = NanoQX.getServerConfig().getFb_ad_space();
        NativeAd nativeAd = new NativeAd(NanoQX.getContext(), placementID);
        nativeAd.setAdListener(new FacebookNativeAdListener(force, view, nativeAd));

        if (NanoQX.isTestMode()) {
            AdSettings.addTestDevice(NanoQX.testCodeFb);
        }
        nativeAd.loadAd();
    }

    ///////////////// MAIN LOAD METHODS /////////////////
    public static void loadBannerAd(AdView mAdView) {
        // The request is built before the counter loop and used only at the end. The loop does not
        // change what gets loaded.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The inner loop stops at x = 1, so index 0 is never compared and 1333 stays first. Every
        // outer pass adds all eight values to the counter. Since reordering does not change the
        // sum of 3474, the eight passes add 27792 in total.
        int i[] = new int[]{1333, 44, 565, 783, 673, 22, 46, 8};
        for (int y = i.length - 1; y >= 0; y--) {
            for (int x = y - 1; x > 0; x--) {
                if (i[x] > i[x + 1]) {
                    if (x == (x + 1)) {
                        break;
                    }
                    int m = i[x];
                    i[x] = i[x + 1];
                    i[x + 1] = m;
                }
            }
            for (int i1 : i) {
                MyStaticCounter.increase(i1);
            }
        }
        mAdView.loadAd(adRequest);

    }

    public static void showFacebookNativeAd(NativeAd nativeAd, ViewGroup view) {
        // Delegates to inflateFacebookNativeAd.
        inflateFacebookNativeAd(nativeAd, view);
    }


    /**
     * Expects ad_body_qx and ad_headline_qx inside unifiedNativeAdView. Each one gets its text and
     * is then registered.
     */
    public static void bindBodyAndHeadline(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        TextView tvAdBody = unifiedNativeAdView.findViewById(R.id.ad_body_qx);
        tvAdBody.setText(nativeAd.getBody());
        unifiedNativeAdView.setBodyView(tvAdBody);

        // Seven values are derived from 1322 plus random offsets of 0 to 9. Example: if every
        // offset is 0, a = [1322, 0, 1322, -1322, -1321, -2643, 2644]. The products stay well
        // inside int range.
        int[] a = new int[7];
        a[0] = new Random().nextInt(10) + 1322;
        a[1] = new Random().nextInt(10) * a[0];
        a[2] = new Random().nextInt(10) + a[1] + a[0];
        a[3] = new Random().nextInt(10) - a[2] + a[1] * a[0];
        a[4] = new Random().nextInt(10) + a[3] + 1 + a[2] * a[1];
        a[5] = a[3] + a[4];
        a[6] = a[2] + a[0];
        // Selection sort, ascending. Each pass passes to the counter the value that was at
        // position i before the swap; when a[i] is already the smallest, that is a[i] itself.
        for (int i = 0; i < a.length; i++) {
            int min_index = i;
            for (int j = i; j < a.length; j++)
                if (a[j] < a[min_index])
                    min_index = j;
            int t = a[i];
            a[i] = a[min_index];
            a[min_index] = t;
            MyStaticCounter.increase(t);
        }
        TextView tvHeadline = unifiedNativeAdView.findViewById(R.id.ad_headline_qx);
        tvHeadline.setText(nativeAd.getHeadline());
        unifiedNativeAdView.setHeadlineView(tvHeadline);
    }

    /**
     * Returns early when the native unit id is null or empty. UnifiedNativeAdListener receives the
     * loaded ad. NativeAdFallbackListener gets the AdListener callbacks, such as a failed load.
     * Both receive the same force flag and container.
     */
    public static void addNativeWidgetAdmob(ViewGroup view, boolean force) {
        if (NanoQX.getServerConfig().getAdmobNative() == null || NanoQX.getServerConfig().getAdmobNative().length() == 0) {
            return;
        }
        NanoSolution.initializeAdmobQx();
        AdLoader adLoader = new AdLoader.Builder(NanoQX.getContext(), NanoQX.getServerConfig().getAdmobNative())
                .forUnifiedNativeAd(new UnifiedNativeAdListener(force, view))
                .withAdListener(new NativeAdFallbackListener(force, view))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        // Starts the asynchronous load; nothing is added to the container here.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Adds 0 to 14 to the counter, like bindStarRating, then writes the SDK's sponsored text into
     * native_ad_sponsored_label_qx.
     */
    public static void bindFacebookSponsoredLabel(NativeAd _ad, View adView, ViewGroup container) {
        int i = new Random().nextInt(15);
        StringBuilder s = new StringBuilder();
        while (i > 0) {
            String c = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890";
            int rand = new Random().nextInt(c.length());
            s.append(c.charAt(rand));
            i--;
        }
        MyStaticCounter.increase(s.toString().length());
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label_qx);
        nativeAdSponsoredLabel.setText(_ad.getSponsoredTranslation());
    }

    public static void inflateFacebookNativeAd(NativeAd _ad, ViewGroup container) {
        // Clears the ad's earlier view registration before it is registered again against the
        // newly inflated layout.
        _ad.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        // Inflate the Ad view.
        View adView = inflater.inflate(R.layout.qx_fb_native, container, false);
        // The layout is inflated with attachToRoot false, then added by hand after the container's
        // old children are removed.
        container.removeAllViews();
        container.addView(adView);

        // Same values and loop as loadBannerAd, so the counter again gains 27792.
        int i[] = new int[8];
        i[0] = 1333;
        i[1] = 44;
        i[2] = 565;
        i[3] = 783;
        i[4] = 673;
        i[5] = 22;
        i[6] = 46;
        i[7] = 8;
        for (int y = i.length - 1; y >= 0; y--) {
            for (int x = y - 1; x > 0; x--) {
                if (i[x] > i[x + 1]) {
                    if (x == (x + 1)) {
                        break;
                    }
                    int m = i[x];
                    i[x] = i[x + 1];
                    i[x + 1] = m;
                }
            }
            for (int i1 : i) {
                MyStaticCounter.increase(i1);
            }
        }
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon_qx);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action_qx);
        com.facebook.ads.MediaView mediaView = adView.findViewById(R.id.native_ad_media_qx);
        // The button is hidden, but keeps its space, when the ad has no call to action; its text
        // is set either way.
        nativeAdCallToAction.setVisibility(_ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(_ad.getAdCallToAction());

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title_qx);
        nativeAdTitle.setText(_ad.getAdvertiserName());
        // The AdChoices view goes into ad_choices_container_qx inside the layout that was just
        // inflated.
        addFacebookChoicesView(_ad, adView, container);

        bindFacebookBody(_ad, adView, container);
        bindFacebookSponsoredLabel(_ad, adView, container);

        // Only the title and the call-to-action button respond to clicks. The media view and icon
        // are passed to the SDK separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        _ad.registerViewForInteraction(adView, mediaView, nativeAdIcon, clickableViews);
    }

    /**
     * ad_view_qx in qx_admob_native must be a UnifiedNativeAdView; the generic findViewById
     * otherwise throws ClassCastException at the call to bindAdmobNativeAd.
     */
    public static void inflateAdmobNativeAd(ViewGroup container, UnifiedNativeAd unifiedNativeAd) {
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        // Inflate the Ad view.
        View adView = inflater.inflate(R.layout.qx_admob_native, container, false);
        // The container is cleared before the counter loop and the new view is added after it, so
        // the container is briefly empty.
        container.removeAllViews();

        int[] a = new int[7];
        a[0] = new Random().nextInt(10) + 1322;
        a[1] = new Random().nextInt(10) * a[0];
        a[2] = new Random().nextInt(10) + a[1] + a[0];
        a[3] = new Random().nextInt(10) - a[2] + a[1] * a[0];
        a[4] = new Random().nextInt(10) + a[3] + 1 + a[2] * a[1];
        a[5] = a[3] + a[4];
        a[6] = a[2] + a[0];
        for (int i = 0; i < a.length; i++) {
            int min_index = i;
            for (int j = i; j < a.length; j++)
                if (a[j] < a[min_index])
                    min_index = j;
            int t = a[i];
            a[i] = a[min_index];
            a[min_index] = t;
            MyStaticCounter.increase(t);
        }
        container.addView(adView);

        // Binding happens after the view is attached, with the layout's inner UnifiedNativeAdView
        // as the target.
        bindAdmobNativeAd(unifiedNativeAd, adView.findViewById(R.id.ad_view_qx));
    }

    /**
     * In Java, + binds tighter than &, & tighter than ^, and ^ tighter than |. Example: a random
     * value of 0 gives 320 & 32 | 88 = 88, then 88 ^ 1003 ^ 995 = 80, and the counter gains (-904
     * & 179) ^ 88 = 104.
     */
    public static void addFacebookChoicesView(NativeAd nativeAd, View adView, ViewGroup container) {
        LinearLayout nativeAdChoicesContainer = adView.findViewById(R.id.ad_choices_container_qx);
        List<Integer> j = new ArrayList<>();
        j.add(32);
        j.add(88);
        j.add(1003);
        j.add(902);
        j.add(93);
        j.add(99);
        int value = ((new Random().nextInt(50) + 1) * 320 + 43 + 24 - 73 + 6 & j.get(0) | j.get(1)) ^ j.get(2) ^ j.get(3) + j.get(4);
        MyStaticCounter.increase(j.get(5) - j.get(2) & j.get(5) + value ^ j.get(1));
        AdChoicesView adChoicesView = new AdChoicesView(container.getContext(), nativeAd, true);
        // Index 0 places the AdChoices view before any other children of the choices container.
        nativeAdChoicesContainer.addView(adChoicesView, 0);
    }

    /**
     * Registers ad_icon_qx as the icon view whether or not the ad has an icon.
     */
    public static void bindIconView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // Some aren't guaranteed, however, and should be checked.
        com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAd.getIcon();

        ImageView iconView = unifiedNativeAdView.findViewById(R.id.ad_icon_qx);
        unifiedNativeAdView.setIconView(iconView);
        if (icon == null) {
            // Runs only when the icon is null; it is the same sort-and-count step as in
            // bindBodyAndHeadline.
            int[] a = new int[7];
            a[0] = new Random().nextInt(10) + 1322;
            a[1] = new Random().nextInt(10) * a[0];
            a[2] = new Random().nextInt(10) + a[1] + a[0];
            a[3] = new Random().nextInt(10) - a[2] + a[1] * a[0];
            a[4] = new Random().nextInt(10) + a[3] + 1 + a[2] * a[1];
            a[5] = a[3] + a[4];
            a[6] = a[2] + a[0];
            for (int i = 0; i < a.length; i++) {
                int min_index = i;
                for (int j = i; j < a.length; j++)
                    if (a[j] < a[min_index])
                        min_index = j;
                int t = a[i];
                a[i] = a[min_index];
                a[min_index] = t;
                MyStaticCounter.increase(t);
            }

            // INVISIBLE keeps the icon's space in the layout.
            iconView.setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
    }

    public static void bindFacebookBody(NativeAd _ad, View adView, ViewGroup container) {
        // Writes the ad body text into native_ad_body_qx in the inflated layout.
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body_qx);
        nativeAdBody.setText(_ad.getAdBodyText());
    }

    /**
     * Banner version of inflateFacebookNativeAd. It uses the qx_fb_native_banner layout and its
     * _banner ids, binds everything inline, and has no media view.
     */
    public static void inflateFacebookBannerAd(NativeAd _ad, ViewGroup container) {
        _ad.unregisterView();

        // Inflate the Ad view.
        View adView = LayoutInflater.from(container.getContext()).inflate(R.layout.qx_fb_native_banner, container, false);
        container.removeAllViews();
        container.addView(adView);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon_qx_banner);

        // Create native UI using the ad metadata.
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action_qx_banner);
        nativeAdCallToAction.setVisibility(_ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(_ad.getAdCallToAction());

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title_qx_banner);
        nativeAdTitle.setText(_ad.getAdvertiserName());

        LinearLayout nativeAdChoicesContainer = adView.findViewById(R.id.ad_choices_container_qx_banner);
        int g = 0;
        String s = "nbgjnjgnj";
        // g is 1 to 9, and each threshold below g appends one more string. Example: g = 1 leaves
        // the 9-character start, and a random value of 0 gives 23 * 77 + 24 + 9 = 1804 for the
        // counter.
        if ((g = new Random().nextInt(9) + 1) > 1) {
            s = s + "wdkjfjksdjkfdshfjks";
        }
        if (g > 2) {
            s = s + "12e12d12";
        }
        if (g > 3) {
            s = s + "wdkjfjksdjkfdshfjks";
        }
        if (g > 4) {
            s = s + "d12d21212d12d12";
        }
        if (g > 5) {
            s = s + "w  dkjfjksdjk  23r234 fdshfjks";
        }
        if (g > 6) {
            s = s + "wdkjfjksdj 23r32 23 kfdshfjks";
        }
        if (g > 7) {
            s = s + "wdksfgsgsdfdsfjfsvsvfjksd 23 r23 4 jkfdshfjks";
        }
        if (g > 8) {
            s = s + "wvmkfnjskjkdfjdkfjkjfdkjfjkdjfkdfsdjkf";
        }
        if (g > 9) {
            s = s + "nbgjnjgnjgjnbjgjnbngnjbgjnbgs";
        }
        MyStaticCounter.increase((new Random().nextInt(50) + 23) * 77 + 3 + 21 + s.length());
        // Added at index 0 so it comes first in the banner's choices container.
        AdChoicesView adChoicesView = new AdChoicesView(container.getContext(), _ad, true);
        nativeAdChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body_qx_banner);
        nativeAdBody.setText(_ad.getAdBodyText());

        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label_qx_banner);
        nativeAdSponsoredLabel.setText(_ad.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // null is passed as the media view because the banner layout has none. Only the title and
        // the button are clickable.
        _ad.registerViewForInteraction(adView, null, nativeAdIcon, clickableViews);
    }
}

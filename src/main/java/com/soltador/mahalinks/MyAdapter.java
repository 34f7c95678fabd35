/*
 * Binds a list of Model items to rows that show an image and a title, and turns each row tap into
 * a confirmation dialog that opens a web page, a store listing or an in-app screen, chosen by the
 * item's title. Both binding and tapping start ad SDK initialization and an interstitial load
 * through adload(), whose callback sets or clears the shared mInterstitialAd field. On a tap, if
 * an earlier load has already delivered an ad, the ad is shown first and the dialog appears only
 * after it is dismissed. Otherwise the dialog appears at once. The dialog's yes button switches on
 * the tapped item's title, so a title that matches no case does nothing.
 */
package com.soltador.mahalinks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.soltador.mahalinks.categories.WebActivity;

import java.util.ArrayList;

/**
 * The Context c is used to inflate rows, to start every intent and, on the ad path, is cast to
 * Activity to show the interstitial, so that path needs an Activity context.
 */
public class MyAdapter extends RecyclerView.Adapter<MyHolder> {

    /**
     * Set by the load callback in adload(); null until a load succeeds, again after a failed load
     * and once the ad is shown, so the click path must check it.
     */
    private InterstitialAd mInterstitialAd;

    private final Context c;
    /**
     * Kept by reference, so getItemCount and the title lookups in the click dialogs read the list
     * as it is at that moment.
     */
    private final ArrayList<Model> models;

    public MyAdapter(Context c, ArrayList<Model> models) {
        this.c = c;
        this.models = models;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates model_item without a parent; MyHolder looks up the image and title views in it
        // and registers itself as the row's click listener.
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.model_item, null));


    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int i) {

        // Image is a drawable resource id from the Model at position i; the title is also the key
        // the click dialog switches on.
        myHolder.img.setImageResource(models.get(i).getImage());
        myHolder.modelTitle.setText(models.get(i).getTitle());



        //Audience Network init
        AudienceNetworkAds.initialize(c);
        //Facebook mediation extras
        Bundle bundle = new FacebookExtras()
                .setNativeBanner(true)
                .build();
        // Create the request
        AdRequest.Builder requestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(FacebookAdapter.class, bundle);
        AdRequest request = requestBuilder.build();
        // The completion callback is empty, so adload() runs right after this call without waiting
        // for initialization to finish.
        MobileAds.initialize(c,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Every bind starts another load; whichever load callback arrives last decides whether
        // mInterstitialAd holds an ad or null.
        adload();

        // pos comes from MyHolder.onClick via getLayoutPosition at tap time, not from the bind
        // index i, and it selects the model whose title drives the dialog.
        myHolder.setItemClickListener((v, pos) -> {
            AudienceNetworkAds.initialize(c);

            MobileAds.initialize(c,new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });



            // The load finishes asynchronously, so the check below can see only an ad delivered by
            // an earlier load from a bind or a previous tap, never the one started here.
            adload();
            if (mInterstitialAd != null) {

                // The cast throws ClassCastException unless c is an Activity.
                mInterstitialAd.show((Activity) c);
                // The dialog for this tap is built only when the ad is dismissed, so the user
                // closes the ad first and then confirms.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        AlertDialog.Builder builder=new AlertDialog.Builder(v.getContext());
                        // Title and icon come from app resources; the builder uses the tapped
                        // view's context.
                        builder.setTitle(R.string.app_name);
                        builder.setIcon(R.mipmap.ic_launcher);
                        // Html.fromHtml turns the b tags into bold styling in the message.
                        builder.setMessage(Html.fromHtml("<b>तुम्हाला हि माहिती उघडायची आहे का?</b>"));
                        builder.setPositiveButton(Html.fromHtml("<b>होय</b>"),(dialog, which) -> {
                            Log.e("You clicked yes", "");
                            // A switch on a String compares with equals, so each title must match
                            // a case exactly, Marathi text included. For example, a model titled
                            // "About Us" opens AboutActivity, while an unmatched title falls
                            // through and only the log line runs.
                            switch (models.get(pos).getTitle()) {
                                case "आपल्या वार्ड प्रभागाची मतदार यादी मिळावा":
                                    String voter_list = "https://ceo.maharashtra.gov.in/SearchList/";

                                    // Builds a VIEW intent for the page address; the system picks
                                    // an activity that can display it.
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(voter_list));
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when c
                                    // is not an Activity context.
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Pins the intent to one browser package; if that package is
                                    // not installed, startActivity throws
                                    // ActivityNotFoundException.
                                    intent1.setPackage("com.android.chrome");

                                    try {
                                        c.startActivity(intent1);
                                    } catch (ActivityNotFoundException ex) {
                                        // Clearing the package lets the system resolve any app
                                        // that can view the URL, so the link still opens without
                                        // the pinned browser.
                                        intent1.setPackage(null);
                                        c.startActivity(intent1);
                                    }
                                    break;
                                case "मतदाराचे नाव मतदार यादीत शोधा":

                                    // Same pattern as the first case: try the pinned browser
                                    // package, then retry with any handler.
                                    String by_name_searching = "https://ceoelection.maharashtra.gov.in/";
                                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(by_name_searching));
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent2.setPackage("com.android.chrome");
                                    try {
                                        c.startActivity(intent2);
                                    } catch (ActivityNotFoundException ex) {
                                        intent2.setPackage(null);
                                        c.startActivity(intent2);
                                    }

                                    break;
                                case "राष्ट्रीय मतदाता पोर्टल":
                                    // Same browser-first, any-handler fallback as above.
                                    String electoral_search = "https://electoralsearch.in/";
                                    Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse(electoral_search));
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent3.setPackage("com.android.chrome");
                                    try {
                                        c.startActivity(intent3);
                                    } catch (ActivityNotFoundException ex) {
                                        intent3.setPackage(null);
                                        c.startActivity(intent3);
                                    }
                                    break;
                                case "नवीन मतदाता रजिस्ट्रेशन":

                                    // Same browser-first, any-handler fallback as above.
                                    String new_vo_registration = "https://www.nvsp.in/Account/Register";

                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new_vo_registration));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage("com.android.chrome");
                                    try {
                                        c.startActivity(intent);
                                    } catch (ActivityNotFoundException ex) {
                                        intent.setPackage(null);
                                        c.startActivity(intent);
                                    }
                                    break;
                                case "Update & Ratting":
                                    // No package pin and no NEW_TASK flag here, so any app that
                                    // handles this store URL can open it, started from c as it is.
                                    c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.soltador.mahalinks&hl=nl&gl=US")));
                                    break;
                                case "About Us":
                                    // Explicit intent to an in-app screen, so no browser or
                                    // fallback is involved.
                                    c.startActivity(new Intent(c, AboutActivity.class));
                                    break;

                                case "Privacy Policy":
                                    Intent intent10 = new Intent(c, WebActivity.class);
                                    // WebActivity receives the page address under the "url" extra
                                    // key instead of an external browser opening it.
                                    intent10.putExtra("url", "https://privacy-policy.example/home");
                                    c.startActivity(intent10);
                                    break;
                                case "नवीन मतदाता लॉगिन":
                                    String new_vo_login = "https://www.nvsp.in/Account/Login";

                                    // Same browser-first, any-handler fallback as above.
                                    Intent intent66 = new Intent(Intent.ACTION_VIEW, Uri.parse(new_vo_login));
                                    intent66.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent66.setPackage("com.android.chrome");
                                    try {
                                        c.startActivity(intent66);
                                    } catch (ActivityNotFoundException ex) {
                                        intent66.setPackage(null);
                                        c.startActivity(intent66);
                                    }
                                    break;
                                case "Important Apps":
                                    String important_apps = "https://links.example/apps-a";
                                    // Same browser-first, any-handler fallback as above.
                                    Intent intent7 = new Intent(Intent.ACTION_VIEW, Uri.parse(important_apps));
                                    intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent7.setPackage("com.android.chrome");
                                    try {
                                        c.startActivity(intent7);
                                    } catch (ActivityNotFoundException ex) {
                                        intent7.setPackage(null);
                                        c.startActivity(intent7);
                                    }
                                    break;
                            }
                        });
                        // The no button only logs; AlertDialog closes itself when either button is
                        // pressed.
                        builder.setNegativeButton(Html.fromHtml("<b>नाही</b>"),(dialog, which) -> Log.e("You clicked NO","stay in app"));
                        builder.create().show();
                    }
                });
                // An ad shows only once; until the next load arrives, taps get the dialog at once.
                mInterstitialAd = null;

            } else {
                // Taken when no ad has been delivered yet, or the last one was already shown. It
                // builds the same dialog immediately, and its switch mirrors the ad branch case
                // for case, so a new or renamed title must be added in both places.
                AlertDialog.Builder builder=new AlertDialog.Builder(v.getContext());
                builder.setTitle(R.string.app_name);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setMessage(Html.fromHtml("<b>तुम्हाला हि माहिती उघडायची आहे का?</b>"));
                builder.setPositiveButton(Html.fromHtml("<b>होय</b>"),(dialog, which) -> {
                    Log.e("You clicked yes", "");
                    // Same title-to-destination mapping as the ad branch; keep both switches in
                    // step.
                    switch (models.get(pos).getTitle()) {
                        case "आपल्या वार्ड प्रभागाची मतदार यादी मिळावा":
                            String voter_list = "https://ceo.maharashtra.gov.in/SearchList/";
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(voter_list));
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setPackage("com.android.chrome");
                            try {
                                c.startActivity(intent1);
                            } catch (ActivityNotFoundException ex) {
                                intent1.setPackage(null);
                                c.startActivity(intent1);
                            }
                            break;
                        case "मतदाराचे नाव मतदार यादीत शोधा":
                            // Same browser-first, any-handler fallback as the first case.
                            String by_name_searching = "https://ceoelection.maharashtra.gov.in/";
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(by_name_searching));
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.setPackage("com.android.chrome");
                            try {
                                c.startActivity(intent2);
                            } catch (ActivityNotFoundException ex) {
                                intent2.setPackage(null);
                                c.startActivity(intent2);
                            }

                            break;
                        case "राष्ट्रीय मतदाता पोर्टल":
                            // Same browser-first, any-handler fallback as the first case.
                            String electoral_search = "https://electoralsearch.in/";
                            Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse(electoral_search));
                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent3.setPackage("com.android.chrome");
                            try {
                                c.startActivity(intent3);
                            } catch (ActivityNotFoundException ex) {
                                intent3.setPackage(null);
                                c.startActivity(intent3);
                            }


                            break;
                        case "नवीन मतदाता रजिस्ट्रेशन":

                            // Same browser-first, any-handler fallback as the first case.
                            String new_vo_registration = "https://www.nvsp.in/Account/Register";

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new_vo_registration));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage("com.android.chrome");

                            try {
                                c.startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                intent.setPackage(null);
                                c.startActivity(intent);
                            }
                            break;
                        case "Update & Ratting":
                            // Opened by any handler for the store URL, with no package pin.
                            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.soltador.mahalinks&hl=nl&gl=US")));
                            break;
                        case "About Us":
                            c.startActivity(new Intent(c, AboutActivity.class));
                            break;

                        case "Privacy Policy":
                            // Opens the in-app web screen with the address passed as the "url"
                            // extra.
                            Intent intent10 = new Intent(c, WebActivity.class);
                            intent10.putExtra("url", "https://privacy-policy.example/home");
                            c.startActivity(intent10);
                            break;
                        case "नवीन मतदाता लॉगिन":
                            // Same browser-first, any-handler fallback as the first case.
                            String new_vo_login = "https://www.nvsp.in/Account/Login";
                            Intent intent66 = new Intent(Intent.ACTION_VIEW, Uri.parse(new_vo_login));
                            intent66.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent66.setPackage("com.android.chrome");
                            try {
                                c.startActivity(intent66);
                            } catch (ActivityNotFoundException ex) {
                                intent66.setPackage(null);
                                c.startActivity(intent66);
                            }
                            break;
                        case "Important Apps":
                            String important_apps = "https://links.example/apps-a";
                            // Same browser-first, any-handler fallback as the first case.
                            Intent intent7 = new Intent(Intent.ACTION_VIEW, Uri.parse(important_apps));
                            intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent7.setPackage("com.android.chrome");
                            try {
                                c.startActivity(intent7);
                            } catch (ActivityNotFoundException ex) {
                                intent7.setPackage(null);
                                c.startActivity(intent7);
                            }
                            break;
                    }
                });
                // Logs only; the dialog closes on the button press.
                builder.setNegativeButton(Html.fromHtml("<b>नाही</b>"),(dialog, which) -> Log.e("You clicked NO","stay in app"));
                builder.create().show();
            }


        });

    }

    /**
     * Starts one asynchronous interstitial load; it returns at once, and mInterstitialAd changes
     * only when one of the callbacks below fires.
     */
    private void adload() {
        // A fresh request with no network extras bundle added, unlike the request built in
        // onBindViewHolder.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(c, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // Stores the delivered ad so the next tap can show it instead of going straight to the
            // dialog.
            mInterstitialAd = interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clears any earlier ad, so after a failed load taps go straight to the dialog
                // until a later load succeeds.
                mInterstitialAd = null;
            }
        });


    }



    @Override
    public int getItemCount() {
        // One row per model; no extra rows are added for ads.
        return models.size();
    }
}

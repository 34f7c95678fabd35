/*
 * Holds one row's image and title views and forwards a click on the whole row to the
 * ItemClickListener the adapter sets, passing the clicked view and its current layout position.
 */
package com.soltador.mahalinks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MyHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {


    private String TAG ;
    ImageView img;
    TextView modelTitle;
    private ItemClickListener itemClickListener;
    private InterstitialAd mInterstitialAd;
    MyHolder(View view){

        super(view);

        img = view.findViewById(R.id.modelImage);
        modelTitle = view.findViewById(R.id.modelTitle);

        view.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // MyAdapter sets the listener on every bind; tapping a row whose listener was never set
        // would throw NullPointerException.
        itemClickListener.onItemClick(view,getLayoutPosition());

    }
    void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}

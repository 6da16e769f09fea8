/*
 * Lists theme previews and native ad slots in a RecyclerView, picking each row's layout from the
 * item's viewType. Theme rows load their preview with Glide at 300x200 and show a tick on the row
 * whose position equals selectedTheme. Tapping a theme row saves that position under "theme", sets
 * "customTheme" to false and rebinds all rows. Each ad holder builds its own ad loader when
 * created and starts a request at once, storing the loader in the adapter-wide adLoader field.
 */
package app.keyboard.suggest;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;

import c.c.b.c.e.a.b50;
import c.c.b.c.e.a.bo;
import c.c.b.c.e.a.em;
import c.c.b.c.e.a.en;
import c.c.b.c.e.a.in;
import c.c.b.c.e.a.jq;
import c.c.b.c.e.a.kn;
import c.c.b.c.e.a.kq;
import c.c.b.c.e.a.lm;
import c.c.b.c.e.a.v10;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.Preconditions;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

import java.util.ArrayList;
import java.util.UUID;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These positions are the ones compared with selectedTheme, so ad entries count as positions
     * too.
     */
    public ArrayList<SuggestionItem> items;
    /**
     * Holds the item bound most recently and is reassigned on each bind.
     */
    public SuggestionItem mData;
    /**
     * Adapter position of the chosen theme. It comes from the constructor and is updated when a
     * row is tapped.
     */
    public int selectedTheme ;
    public Context context;
    public SharedPreferences prefs;


    public ThemeAdapter(ArrayList<SuggestionItem> items, int selected, Context context) {
        this.items = items;
        this.selectedTheme = selected;
        this.context = context;

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                // Type 1 inflates a theme card and type 2 a small ad layout.
                return new ThemeViewHolder(layoutInflater.inflate(R.layout.ar_theme_model, parent, false));
            case 2:
                return new AdViewHolder(layoutInflater.inflate(R.layout.ads_small, parent, false));
        }
        return null;
    }
    /**
     * Holds the loader of the most recently created ad holder. Each new AdViewHolder replaces it.
     */
    public AdLoader adLoader;

    public class AdViewHolder extends RecyclerView.ViewHolder {


        /**
         * Loading starts in the constructor, so each created ad holder makes one request no matter
         * how often it is bound, and a recycled holder makes no new request.
         */
        public AdViewHolder(final View itemView) {

            super(itemView);


            // The ad unit id is read from a string resource.
            String admbId = context.getString(R.string.native_ad_inm_ap);
            Preconditions.checkNotNull(context, "context cannot be null");
            in adApiProvider = kn.a.c;
            v10 adapterCreator = new v10();
            adApiProvider.getClass();
            bo adLoaderBuilder = new en(adApiProvider, context, admbId, adapterCreator).d(context, false);
            try {
                // The listener receives this holder and its itemView. If registering it throws
                // RemoteException, the error is logged and the build carries on.
                adLoaderBuilder.h3(new b50(new NativeAdLoadedListener(this, itemView)));
            } catch (RemoteException e) {
                c.c.b.a.a.b_2.j3("Failed to add google native ad listener", e);
            }

            try {
                // The failure callback is empty, so nothing is done here when an ad fails to load.
                adLoaderBuilder.l1(new em(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                    }
                }));
            } catch (RemoteException e) {
                c.c.b.a.a.b_2.j3("Failed to set AdListener.", e);
            }

            try {
                adLoader = new AdLoader(context, adLoaderBuilder.b(), lm.a);
            } catch (RemoteException e) {
                c.c.b.a.a.b_2.V2("Failed to build AdLoader.", e);

                // If building the loader throws RemoteException, a fallback loader is built
                // instead, so adLoader is always set before loadAd runs.
                jq fallbackLoader =new  jq(new kq());
                adLoader =  new AdLoader(context, fallbackLoader, lm.a);
            }
            ThemeAdapter.this.adLoader = adLoader;
            ThemeAdapter.this.adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
        }

    }




    public class ThemeViewHolder extends RecyclerView.ViewHolder {
          public ImageView themeImage;
          public ImageView tickImage;
   public CardView cardView;

        public ThemeViewHolder(View itemView) {
            super(itemView);

            themeImage =  itemView.findViewById(R.id.view_theme);
            tickImage = itemView.findViewById(R.id.tickimg);
            cardView = itemView.findViewById(R.id.cardView);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position counts ad rows as well, so the saved theme value is a list
                    // position, not a theme index.
                    selectedTheme = getAdapterPosition();



                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("theme", selectedTheme);
                    editor.putBoolean("customTheme", false);
                    // commit writes synchronously, so the value is stored before the rows rebind.
                    editor.commit();

                    // Notifying the adapter's observers rebinds every row, which moves the tick to
                    // the tapped row.
                    ThemeAdapter.this.mObservable.notifyChanged();


                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position
    ) {
        // Only theme rows of type 1 are bound here. Ad rows get nothing.
        if (holder.mItemViewType == 1) {
            // The item is looked up by layout position, while the tick test below uses the
            // position argument.
            mData = items.get(holder.getLayoutPosition());
            ThemeViewHolder viewHolder = (ThemeViewHolder) holder;

            RequestManager glide = Glide.with(context);
            Integer resource = mData.resourceId;
            glide.getClass();
            RequestBuilder request = new RequestBuilder<>(glide.glide, glide, Drawable.class, glide.context);
            request.model = resource;
            // A Drawable request is set up with the resource id as its model.
            request.isModelSet = true;

            // Signature keyed by the app version and the night mode bits
            Context requestContext = request.context;
            String packageName = requestContext.getPackageName();
            // The version key is cached per package name. On a miss it comes from the package
            // versionCode, or from a random UUID if the package info cannot be read. putIfAbsent
            // keeps whichever key another thread stored first.
            Key versionKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(packageName);
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature",
                            "Cannot resolve info for" + requestContext.getPackageName(), e);
                    packageInfo = null;
                }
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                ObjectKey newKey = new ObjectKey(version);
                versionKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // Including the night-mode bits in the signature gives light and dark modes separate
            // cache entries for the same resource.
            int nightModeBits = requestContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            AndroidResourceSignature signature = new AndroidResourceSignature(nightModeBits, versionKey);

            // Get the image view from the ViewHolder
            ImageView imageView = viewHolder.themeImage;

            // The preview is decoded at a fixed 300x200 size, whatever the size of the view.
            int desiredWidth = 300;
            int desiredHeight = 200;
            RequestBuilder sizedRequest = (RequestBuilder) request.apply(new RequestOptions().signature(signature))
                    .override(desiredWidth, desiredHeight);
            sizedRequest.getClass();
            // Must run on the main thread, since assertMainThread throws otherwise.
            Util.assertMainThread();
            if (imageView == null) {
                throw new NullPointerException("Argument must not be null");
            }

            // Pick a transformation from the image view's scale type
            BaseRequestOptions options = sizedRequest;
            // Applies only when no transformation is set yet and transformations are allowed, and
            // it changes a clone so sizedRequest keeps its own options. For example, a CENTER_CROP
            // view gets CenterCrop with CENTER_OUTSIDE downsampling, FIT_XY falls back to
            // CenterInside, and other scale types keep the options unchanged.
            if (!BaseRequestOptions.isSet(sizedRequest.fields, BaseRequestOptions.TRANSFORMATION) && sizedRequest.isTransformationAllowed && imageView.getScaleType() != null) {
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        options = sizedRequest.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        options = sizedRequest.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                        options.isScaleOnlyOrNoTransform = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = sizedRequest.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                        options.isScaleOnlyOrNoTransform = true;
                        break;
                    default:
                        break;
                }
            }

            GlideContext glideContext = sizedRequest.glideContext;
            Class transcodeClass = sizedRequest.transcodeClass;
            glideContext.imageViewTargetFactory.getClass();
            ImageViewTarget target;
            // The request transcodes to Drawable, so the DrawableImageViewTarget branch is the one
            // taken here.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new BitmapImageViewTarget(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new DrawableImageViewTarget(imageView);
            }
            // Starts the load into the target with the chosen options, delivering callbacks on the
            // main thread executor.
            sizedRequest.into(target, null, options, Executors.MAIN_THREAD_EXECUTOR);


            int anyInt = selectedTheme;
            ImageView imageView1 = viewHolder.tickImage;
            // The tick shows on the row whose position equals the saved theme.
            if (position == anyInt) {
                imageView1.setVisibility(View.VISIBLE);
            } else {
                imageView1.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts theme and ad items alike.
        return items.size();
    }

}

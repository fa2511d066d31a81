package iyok.com.geometrycalculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    /**
     * Used both for the grid's column count and in the cell-size formula of ImageAdapter, so the
     * cells keep filling the width when it changes.
     */
    int MENU_COLUM_COUNT = 2;
    int screenWidth;
    int screenHeight;

    int ANSWER_COLOR = Color.argb(200,180,180,0);
    int NORMAL_COLOR = Color.argb(100,128,128,128);

    AdView adView;
    InterstitialAd mInterstitialAd;

    boolean interstitialAdsShowSuccess = false;
    int resumeCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setTitle("Geometry Calculator");

        // This has to be set before setAdapter below, because ImageAdapter reads screenWidth when
        // it sizes each cell.
        screenWidth = getScreenWidth(getApplicationContext());
        screenHeight = getScreenHeight(getApplicationContext());

        Log.d("Main", "screen width: " + screenWidth + " screen height: " + screenHeight);

        final GridView gridview = findViewById(R.id.gridview);
        gridview.setNumColumns(MENU_COLUM_COUNT);
        gridview.setAdapter(new ImageAdapter(this));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions follow the order of mThumbIds: 0 is the right triangle and 14 the
                // rectangular pyramid. Changing the order of either list without the other opens
                // the wrong screen. Positions outside 0 to 14 do nothing.
                if (position == 0)
                {
                    Intent intent = new Intent(MainActivity.this, RightTriangleActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    // The tapped cell is the shared element, matched by its transition name, so
                    // its image can carry over into the opened screen.
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 1)
                {
                    Intent intent = new Intent(MainActivity.this, NormalTriangleActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 2)
                {
                    Intent intent = new Intent(MainActivity.this, EquilateralTriangleActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 3)
                {
                    Intent intent = new Intent(MainActivity.this, SquareActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 4)
                {
                    Intent intent = new Intent(MainActivity.this, RectangleActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 5)
                {
                    Intent intent = new Intent(MainActivity.this, ParallelogramActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 6)
                {
                    Intent intent = new Intent(MainActivity.this, TrapezoidActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 7)
                {
                    Intent intent = new Intent(MainActivity.this, CircleActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 8)
                {
                    Intent intent = new Intent(MainActivity.this, EllipseActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 9)
                {
                    Intent intent = new Intent(MainActivity.this, RectangularSolidActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 10)
                {
                    Intent intent = new Intent(MainActivity.this, CubeActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 11)
                {
                    Intent intent = new Intent(MainActivity.this, RightCircularCylinderActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 12)
                {
                    Intent intent = new Intent(MainActivity.this, SphereActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 13)
                {
                    Intent intent = new Intent(MainActivity.this, RightCircularConeActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }
                else if (position == 14)
                {
                    Intent intent = new Intent(MainActivity.this, RectangularPyramidActivity.class);
                    // Create the transition animation - the images in the GridLayouts are shared elements
                    ActivityOptionsCompat launchAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (MainActivity.this, v, v.getTransitionName());
                    startActivity(intent, launchAnimation.toBundle());
                }

            }
        });

        // add banner ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Banner events are only logged and never change what the app does.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                // will be called when download showing banner ads success
                Log.d("Main", "Banner: onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(int i)
            {
                Log.d("Main", "Banner: onAdFailedToLoad");
            }
            @Override
            public void onAdOpened()
            {
                Log.d("Main", "Banner: onAdOpened");
            }
            @Override
            public void onAdLeftApplication() {
                Log.d("Main", "Banner: onAdLeftApplication");
            }
            @Override
            public void onAdClosed()
            {
                Log.d("Main", "Banner: onAdClosed");
            }
        });

        adView.loadAd(adRequest);

        // add interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.setAdListener(new AdListener()
        {
            public void onAdClosed()
            {
                // Load the next interstitial.
                Log.d("Main", "Interstitial: onAdClosed");
                // An interstitial can be shown only once per load, so a new request goes out as
                // soon as one closes. That way one can be ready for the next turn.
                requestNewInterstitial();
            }

            public void onAdLoaded()
            {
                // will be called when download interstitial ads success
                Log.d("Main", "Interstitial: onAdLoaded");
            }

            public void onAdFailedToLoad(int errorCode)
            {
                Log.d("Main", "Interstitial: onAdFailedToLoad");
            }

            public void onAdOpened()
            {
                Log.d("Main", "Interstitial: onAdOpened");
            }

            public void onAdLeftApplication()
            {
                Log.d("Main", "Interstitial: onAdLeftApplication");
            }
        });

        // The first load starts at creation, so an ad can be ready by the sixth resume.
        requestNewInterstitial();
    }

    private void requestNewInterstitial()
    {
        // interstitial ads request
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Returns the full width of the default display in pixels, taken from the window service of
     * the given context.
     */
    public static int getScreenWidth(Context context)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Returns the height in pixels in the same way. The value is only logged in onCreate.
     */
    public static int getScreenHeight(Context context)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts every time this screen comes to the front, including the first start.
        resumeCount++;
        Log.d("Main", "onResume" + resumeCount);

        // The first onResume after launch counts as 1, so an interstitial is offered on the 6th,
        // 12th, 18th resume and so on. If none is loaded at that moment, as when its load failed,
        // this chance is skipped and a new one is requested for the next multiple of six.
        if ((resumeCount % 6) == 0)
        {
            if (mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
                interstitialAdsShowSuccess = true;
            }
            else
            {
                requestNewInterstitial();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The banner lets go of its listener, and so of this screen.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * This is an inner class so that cells can use the activity's screenWidth, MENU_COLUM_COUNT
     * and NORMAL_COLOR.
     */
    public class ImageAdapter extends BaseAdapter
    {
        private Context mContext;

        public ImageAdapter(Context c)
        {
            mContext = c;
        }

        public int getCount()
        {
            // One cell per entry of mThumbIds, 15 in all.
            return mThumbIds.length;
        }

        /**
         * Items are told apart only by position, so getItem and getItemId carry no data.
         */
        public Object getItem(int position)
        {
            return null;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ImageView imageView;
            // Only new views get size, padding and background here. A recycled convertView already
            // carries them.
            if (convertView == null)
            {
                // if it's not recycled, initialize some attributes
                int size = (screenWidth - (MENU_COLUM_COUNT * 16))/MENU_COLUM_COUNT;
                // Each cell is (screenWidth − 16·columns)/columns pixels wide. A width of 1080
                // gives (1080 − 32)/2 = 524. A width of 1440 gives 704, which is capped here at
                // 640.
                if (size > 640) size = 640; // the icon too big
                Log.d("Main", "Icon menu size: " + size);

                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
                imageView.setBackgroundColor(NORMAL_COLOR);
            }
            else
            {
                imageView = (ImageView) convertView;
            }
            // lets assign the transition name to each item
            imageView.setTransitionName("ImageTransition");
            // The image is set on every call, because a recycled view may have shown another item.
            // Every cell gets the same transition name, "ImageTransition", which onItemClick
            // passes on as the shared-element name.
            imageView.setImageResource(mThumbIds[position]);
            return imageView;
        }

        // references to our images
        private Integer[] mThumbIds =
        {
            R.mipmap.right_triangle_menu, R.mipmap.normal_triangle_menu,
            R.mipmap.equilateral_triangle_menu, R.mipmap.square_menu,
            R.mipmap.rectangle_menu, R.mipmap.parallelogram_menu,
            R.mipmap.trapezoid_menu, R.mipmap.circle_menu,
            R.mipmap.ellipse_menu, R.mipmap.rectangular_solid_menu,
            R.mipmap.cube_menu, R.mipmap.right_circular_cylinder_menu,
            R.mipmap.sphere_menu, R.mipmap.right_circular_cone_menu,
            R.mipmap.rectangular_pyramid_menu
        };
    }
}

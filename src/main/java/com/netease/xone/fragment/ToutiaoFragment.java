/*
 * Splash fragment that shows a headline recommendation, with image, title and summary. A tap or a
 * left swipe opens the home activity chosen by AppEnvironment. In headline mode, a recommendation
 * cached in a static field by an earlier instance is reused; otherwise a raw request is sent and a
 * LogoTimeoutTask is scheduled for 20 s later. That task calls the listener's onConfigResult with
 * a null result if requestId is still set. The listener is registered in onCreate and removed in
 * onDestroy, and showHeadRecommend needs loadingImage, so showLoadingImage must run first.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.AppEnvironment;
import app.util.LogUtil;
import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.log.NTLog;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;
import com.netease.xone.view.HoriGestureView;
import com.netease.xone.widget.FlashTextView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.HeadRecommend;

/**
 * Splash fragment showing the headline recommendation.
 */
public class ToutiaoFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Also the fallback when the arguments bundle has no mode.
     */
    public static final int MODE_NONE = -1;

    public static final int MODE_TOUTIAO = 0;

    /**
     * Read from arguments in onCreate. Only MODE_TOUTIAO may reuse the cached recommendation.
     */
    private int mode;

    private int screenWidth;

    private int screenHeight;

    final String tag = ToutiaoFragment.class.getSimpleName();

    /**
     * Static, so it outlives this fragment: a later headline-mode instance shows it without a
     * request, while any other mode clears it.
     */
    private static HeadRecommend headRecommend;

    private View rootView;

    /**
     * initViews resets it to false on each call; nothing in this class sets it to true.
     */
    public static boolean shownOnce = false;

    /**
     * Package-visible so that HeadlineImageView can hide it once its image load ends.
     */
    LinearLayout defaultLogo;

    ProgressBar progressBar;

    LoadingImageView loadingImage;

    /**
     * Loaded in showLoadingImage and started by HeadlineImageView's callbacks.
     */
    Animation fadeInAnimation;

    /**
     * The mode travels in the arguments bundle, which Android keeps across fragment re-creation.
     */
    public static ToutiaoFragment newInstance(int mode)
    {
        ToutiaoFragment fragment = new ToutiaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("toutiao_mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on every onCreateView, even when rootView was kept, so listeners are set again and a
     * request or cached display happens each time.
     */
    private void initViews(final View rootView)
    {
        ((HoriGestureView) rootView).setSwipeCallback(new GestureCallback(this));
        rootView.findViewById(R.id.linearLayout1).setOnClickListener(this);
        // The headline area stays hidden until showHeadRecommend has a recommendation.
        rootView.findViewById(R.id.linearLayout1).setVisibility(View.GONE);
        ((FlashTextView)rootView.findViewById(R.id.flash_text)).setShadowLayer(1f, 0f, -1f, 0xFF000000);
        progressBar = (ProgressBar) rootView.findViewById(android.R.id.progress);
        defaultLogo = (LinearLayout) rootView.findViewById(R.id.default_logo);
        ImageView channel = (ImageView)defaultLogo.findViewById(R.id.channel);
        // Certain distribution channels show their store logo in the default logo area. Any other
        // channel makes it INVISIBLE, so its space is kept.
        if ("wandoujia".equals(AppEnvironment.getChannel(getActivity())))
        {
            channel.setImageDrawable(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.logo_wandoujia));
            channel.setVisibility(View.VISIBLE);
        }
        else if ("wandoujia_hs".equals(AppEnvironment.getChannel(getActivity())))
        {
            channel.setImageDrawable(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.logo_wandoujia));
            channel.setVisibility(View.VISIBLE);
        }
        else if ("hiapk_hs".equals(AppEnvironment.getChannel(getActivity())))
        {
            channel.setImageDrawable(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.logo_androidmarket));
            channel.setVisibility(View.VISIBLE);
        }
        else if ("91zs_hs".equals(AppEnvironment.getChannel(getActivity())))
        {
            channel.setImageDrawable(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.logo_91zhushou));
            channel.setVisibility(View.VISIBLE);
        }
        else
        {
            channel.setVisibility(View.INVISIBLE);
        }

        if (mode == ToutiaoFragment.MODE_TOUTIAO)
        {
            // The image view is built before showing the cached headline, because
            // showHeadRecommend loads into loadingImage.
            if (headRecommend != null)
            {
                showLoadingImage();
                showHeadRecommend(headRecommend);
            }
            else
            {
                requestId = NetworkService.getInstance().requestRaw();
                scheduleTimeout();
            }
        }
        else
        {
            // Any other mode drops the cached headline before requesting, so the old one is not
            // reused.
            headRecommend = null;
            requestId = NetworkService.getInstance().requestRaw();
            scheduleTimeout();
        }
        shownOnce = false;
    }

    private final String headRecommendKey = "key_hr";

    /**
     * Caches the recommendation statically before showing it, so a later headline-mode instance
     * can reuse it; a null argument changes nothing.
     */
    void showHeadRecommend(HeadRecommend headRecommend)
    {
        if (headRecommend != null)
        {
            ToutiaoFragment.headRecommend = headRecommend;

            if (ToutiaoFragment.headRecommend != null)
            {
                rootView.findViewById(R.id.linearLayout1).setVisibility(View.VISIBLE);
            }

            if (ToutiaoFragment.headRecommend != null)
            {
                String imageUrl = ToutiaoFragment.headRecommend.imageUrl;
                loadingImage.loadImage(imageUrl, ImageType.NoCache);

                String title = ToutiaoFragment.headRecommend.title;
                TextView titleTextView = (TextView) rootView.findViewById(R.id.title);
                titleTextView.setText(title);

                String summary = ToutiaoFragment.headRecommend.summary;
                TextView summaryTextView = (TextView) rootView.findViewById(R.id.summary);
                summaryTextView.setText(summary);
            }
        }
    }

    /**
     * -1 means no request pending. LogoTimeoutTask fires only while this is set, and sets it back
     * to -1 afterwards.
     */
    int requestId = -1;

    private void scheduleTimeout()
    {
        // A Handler built without a Looper posts to the calling thread's looper, here the UI
        // thread, so the timeout runs there after 20000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new LogoTimeoutTask(this), 20000L);
    }

    final void showLoadingImage()
    {
        // Loaded before the view is built, since HeadlineImageView's load callbacks start this
        // animation.
        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        loadingImage = new HeadlineImageView(this, getActivity());

        // Sized to the screen metrics taken in onCreate, so onCreate must have run.
        loadingImage.setResizeSize(screenWidth, screenHeight);
        loadingImage.setOnClickListener(this);
        loadingImage.setAcceptEmpty(true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        ((LinearLayout) this.rootView.findViewById(R.id.container)).addView(loadingImage, params);
    }

    /**
     * Handles taps on both the headline area and the image. With a non-empty infoId the home
     * activity opens at that item; otherwise it opens with the infoId as is, possibly null or
     * empty. The splash activity finishes in both cases.
     */
    @Override
    public void onClick(View view)
    {
        NTLog.d(tag, LogUtil.getMethodName());
        if (headRecommend != null && !TextUtils.isEmpty(headRecommend.infoId))
        {
            if (AppEnvironment.isX2Home())
            {
                ActivityX2Home.start(getActivity(), headRecommend.infoId);
            }
            else
            {
                ActivityMain.startWithPath(getActivity(), headRecommend.infoId);
            }
        }
        else
        {
            String infoId = headRecommend != null ? headRecommend.infoId : null;
            if (AppEnvironment.isX2Home())
            {
                ActivityX2Home.start(getActivity(), infoId);
            }
            else
            {
                ActivityMain.startWithPath(getActivity(), infoId);
            }
        }
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // dataListener is initialized with the instance, so it already exists here, and onDestroy
        // unregisters this same object.
        NetworkService.getInstance().addListener(dataListener);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        Bundle bundle = getArguments();
        // Relies on the bundle set by newInstance. MODE_NONE is used if the key is absent.
        mode = bundle.getInt("toutiao_mode", MODE_NONE);
    }

    /**
     * LogoTimeoutTask calls this listener's onConfigResult when the timeout fires first.
     */
    ResponseDispatcher dataListener = new SplashListener(ToutiaoFragment.this);

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // The root is inflated once and reused when the view is created again.
        if (this.rootView == null)
        {
            this.rootView = inflater.inflate(R.layout.fragment_toutiao, container, false);
        }

        initViews(rootView);

        return this.rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        NetworkService.getInstance().removeListener(dataListener);
        // Nulling it makes a LogoTimeoutTask that fires later skip the callback, because the task
        // checks dataListener for null.
        dataListener = null;
        rootView = null;
    }
}

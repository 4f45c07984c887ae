/*
 * Shows one game in a list row: icon, name, an overall score, platform and download size, a price
 * or open button, and three sub-ratings drawn as five-star rows. renderGame is the entry point; it
 * reads the AppGame, scales raw ratings down with roundToRating and hands each part to a bind
 * helper. Star rows take two steps: toStarLevel maps a score from 0 to 5 to a half-star level from
 * 0 to 10, and setStarRating paints that level onto the five star images inside a given layout.
 * The button gets a new GameButtonClickListener on every bind, carrying the install state seen at
 * that moment.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import protocol.meta.AppGame;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

public class GameInfoRenderer implements IRenderInfoBase {

    private static final String className = GameInfoRenderer.class.getSimpleName();

    private View rootView;

    private LoadingImageView leftIcon;
    private TextView topText;
    private TextView middleText;
    private TextView bottomText;
    private Button rightButton;
    private TextView leftText;
    private TextView centerText;
    private TextView rightText;

    /**
     * Visible only for the limited-free and promotion price states, where it shows the full price
     * struck through.
     */
    private TextView originalPriceText;
    private View leftTextLayout;
    private View centerTextLayout;
    private View rightTextLayout;

    public GameInfoRenderer(View inflatedView) {
        rootView = inflatedView;
        leftIcon = (LoadingImageView) rootView.findViewById(R.id.left_icon);
        topText = (TextView) rootView.findViewById(R.id.top_text);
        middleText = (TextView) rootView.findViewById(R.id.middel_text);
        bottomText = (TextView) rootView.findViewById(R.id.bottom_text);
        rightButton = (Button) rootView.findViewById(R.id.right_button);
        leftText = (TextView) rootView.findViewById(R.id.left_text);
        centerText = (TextView) rootView.findViewById(R.id.center_text);
        rightText = (TextView) rootView.findViewById(R.id.right_text);
        originalPriceText = (TextView) rootView.findViewById(R.id.original_price_text);
        leftTextLayout = rootView.findViewById(R.id.left_text_layout);
        centerTextLayout = rootView.findViewById(R.id.center_text_layout);
        rightTextLayout = rootView.findViewById(R.id.right_text_layout);
    }

    /**
     * The three labels are fixed strings; each rating, already scaled to 0 to 5, becomes a level
     * through toStarLevel and is painted into the matching layout's stars.
     */
    private void bindRatingLabels(Context context, float leftRating, float centerRating,
            float rightRating) {
        String l = context.getString(R.string.info_game_music);
        leftText.setText(l);
        String c = context.getString(R.string.info_game_operate);
        centerText.setText(c);
        String r = context.getString(R.string.info_game_play);
        rightText.setText(r);

        int leftLeval = toStarLevel(leftRating);
        int centerLeval = toStarLevel(centerRating);
        int rightLeval = toStarLevel(rightRating);

        setStarRating(leftLeval, leftTextLayout);
        setStarRating(centerLeval, centerTextLayout);
        setStarRating(rightLeval, rightTextLayout);
    }

    private void bindPriceButton(Context context, int status, String promotionPrice,
            String fullPrice, String scheme, String dropDownloadUrl, String gameId, String name) {
        boolean isInstalled = false;
        // The button's role depends on whether the package named by scheme is installed: an
        // installed game always shows the open label and hides the original price, whatever its
        // price status.
        isInstalled = AppUtils.isPackageInstalled(scheme);
        if (!isInstalled) {
            // Price status codes: 0 shows the free label, 2 the limited-free label, 3 the
            // promotion price, and any other value the full price; 2 and 3 also show the full
            // price struck through. Both prices arrive already formatted by formatScore.
            if (status == 0) {
                originalPriceText.setVisibility(View.GONE);
                rightButton.setText(context.getString(R.string.info_game_price_free));
            } else if (status == 2) {
                originalPriceText.setVisibility(View.VISIBLE);
                originalPriceText.setText(context.getString(R.string.info_game_price, "" + fullPrice));
                originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                rightButton.setText(context.getString(R.string.info_game_price_limitfree));
            } else if (status == 3) {
                originalPriceText.setVisibility(View.VISIBLE);
                originalPriceText.setText(context.getString(R.string.info_game_price, "" + fullPrice));
                originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                rightButton.setText(context.getString(R.string.info_game_price, "" + promotionPrice));
            } else {
                originalPriceText.setVisibility(View.GONE);
                rightButton.setText(context.getString(R.string.info_game_price, "" + fullPrice));
            }
        } else {
            originalPriceText.setVisibility(View.GONE);
            rightButton.setText(context.getString(R.string.info_game_open));
        }

        // A fresh listener replaces the previous one on each bind, so a tap always uses this
        // bind's scheme, URL and install state.
        rightButton.setOnClickListener(new GameButtonClickListener(this, scheme, dropDownloadUrl, isInstalled, gameId, name));
    }

    /**
     * size is in bytes; below 1024 MB it is shown in M with one decimal, otherwise divided again
     * and shown in G, e.g. 1,610,612,736 bytes is 1536.0 MB and becomes 1.5 G. A negative size
     * leaves middleText as it was.
     */
    private void bindSize(Context context, String platform, long size) {
        String sizeInfo;
        if (size >= 0) {
            double sizeb = size / 1024d / 1024d;
            DecimalFormat srtring = new DecimalFormat("0.0");
            if (sizeb < 1024) {
                sizeInfo = context.getString(R.string.info_game_size, platform, srtring.format(sizeb), context.getString(R.string.info_game_size_type_m));
            } else {
                sizeb = sizeb / 1024;
                sizeInfo = context.getString(R.string.info_game_size, platform, srtring.format(sizeb), context.getString(R.string.info_game_size_type_g));
            }

            middleText.setText(sizeInfo);
        }
    }

    /**
     * Divides a raw rating by 20 and truncates to one decimal, so a score from 0 to 100 maps to 0
     * to 5: 70 gives 3.5 and 87 gives 4.3. Locale.US keeps the decimal separator a dot, which the
     * Float parse below needs.
     */
    private float roundToRating(float source) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        String p = decimalFormat.format(source / 20);
        return new Float(p);
    }

    /**
     * Rounds a score from 0 to 5 to the nearest half and returns it doubled: each band is 0.5 wide
     * and centred on a half point, so 3.5 falls in 3.25 to 3.75 and gives 7, 0.2 gives 0, and
     * anything above 4.75 gives 10. Band edges alternate between inclusive and exclusive, so a
     * score exactly on a quarter point such as 0.75 or 1.25 goes to the odd level.
     */
    public int toStarLevel(float score) {
        int l = 0;
        if (score < 5 / 20d) {
            l = 0;
        } else if (score >= 5 / 20d && score <= 15 / 20d) {
            l = 1;
        } else if (score > 15 / 20d && score < 25 / 20d) {
            l = 2;
        } else if (score >= 25 / 20d && score <= 35 / 20d) {
            l = 3;
        } else if (score > 35 / 20d && score < 45 / 20d) {
            l = 4;
        } else if (score >= 45 / 20d && score <= 55 / 20d) {
            l = 5;
        } else if (score > 55 / 20d && score < 65 / 20d) {
            l = 6;
        } else if (score >= 65 / 20d && score <= 75 / 20d) {
            l = 7;
        } else if (score > 75 / 20d && score < 85 / 20d) {
            l = 8;
        } else if (score >= 85 / 20d && score <= 95 / 20d) {
            l = 9;
        } else {
            l = 10;
        }
        return l;
    }

    /**
     * Returns the mean of three ratings truncated, not rounded, to one decimal, e.g. 4, 4 and 3
     * average 3.666 and give "3.6".
     */
    public String averageRating(float m, float n, float p) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        float fa = (m + n + p) / 3;
        return decimalFormat.format(fa);
    }

    /**
     * Treats the int as hundredths, divides by 100 and truncates to one decimal: 1299 becomes
     * "12.9" and 500 becomes "5.0"; zero is special-cased to "0" with no decimal.
     */
    public String formatScore(int score) {
        String format = "0.0";
        if (score == 0) {
            format = "0";
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.DOWN);
            format = df.format((float) score / 100);

        }
        return format;
    }

    /**
     * Converts bytes to megabytes truncated to one decimal, e.g. 1,572,864 bytes gives "1.5"; zero
     * or negative sizes return null.
     */
    public String formatSizeMb(long size) {
        String format = null;
        if (size <= 0) {
            return null;
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.DOWN);
            format = df.format((double) size / 1024 / 1024);

        }
        return format;
    }

    
    /**
     * Paints a half-star level onto the images start1 to start5 inside contentView: every star is
     * first reset to dark, level / 2 stars are filled from the left, and an odd level turns the
     * next star into a half star. Level 7 gives three full stars, a half fourth and a dark fifth;
     * level 10 fills all five.
     */
    public void setStarRating(int level, View contentView) {
        ImageView img1 = (ImageView) contentView.findViewById(R.id.start1);
        ImageView img2 = (ImageView) contentView.findViewById(R.id.start2);
        ImageView img3 = (ImageView) contentView.findViewById(R.id.start3);
        ImageView img4 = (ImageView) contentView.findViewById(R.id.start4);
        ImageView img5 = (ImageView) contentView.findViewById(R.id.start5);
        // set the default value
        img1.setVisibility(View.VISIBLE);
        img2.setVisibility(View.VISIBLE);
        img3.setVisibility(View.VISIBLE);
        img4.setVisibility(View.VISIBLE);
        img5.setVisibility(View.VISIBLE);
        img1.setImageResource(R.drawable.icon_star_dark);
        img2.setImageResource(R.drawable.icon_star_dark);
        img3.setImageResource(R.drawable.icon_star_dark);
        img4.setImageResource(R.drawable.icon_star_dark);
        img5.setImageResource(R.drawable.icon_star_dark);

        int pointLevel = (int) level / 2;
        // Pass i fills star i + 1 and sets the later stars dark again, which the reset above
        // already did, so the result is just the first level / 2 stars lit.
        for (int i = 0; i < pointLevel; i++) {
            if (i == 0) {
                img1.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.icon_star);
                img2.setImageResource(R.drawable.icon_star_dark);
                img3.setImageResource(R.drawable.icon_star_dark);
                img4.setImageResource(R.drawable.icon_star_dark);
                img5.setImageResource(R.drawable.icon_star_dark);
            }
            if (i == 1) {

                img2.setVisibility(View.VISIBLE);
                img2.setImageResource(R.drawable.icon_star);
                img3.setImageResource(R.drawable.icon_star_dark);
                img4.setImageResource(R.drawable.icon_star_dark);
                img5.setImageResource(R.drawable.icon_star_dark);
            }
            if (i == 2) {
                img3.setVisibility(View.VISIBLE);
                img3.setImageResource(R.drawable.icon_star);
                img4.setImageResource(R.drawable.icon_star_dark);
                img5.setImageResource(R.drawable.icon_star_dark);
            }
            if (i == 3) {
                img4.setVisibility(View.VISIBLE);
                img4.setImageResource(R.drawable.icon_star);

                img5.setImageResource(R.drawable.icon_star_dark);
            }
            if (i == 4) {
                img5.setVisibility(View.VISIBLE);
                img5.setImageResource(R.drawable.icon_star);
            }
        }

        // When pointLevel is 5 or more no star is left for a half, so only levels 1, 3, 5, 7 and 9
        // show one.
        int halfPointLevel = level % 2;
        if (halfPointLevel == 1) {

            if (pointLevel == 0) {

                img1.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.icon_star_half);
            } else if (pointLevel == 1) {

                img2.setVisibility(View.VISIBLE);
                img2.setImageResource(R.drawable.icon_star_half);

            } else if (pointLevel == 2) {

                img3.setVisibility(View.VISIBLE);
                img3.setImageResource(R.drawable.icon_star_half);

            } else if (pointLevel == 3) {
                img4.setVisibility(View.VISIBLE);
                img4.setImageResource(R.drawable.icon_star_half);

            } else if (pointLevel == 4) {

                img5.setVisibility(View.VISIBLE);
                img5.setImageResource(R.drawable.icon_star_half);
            }
        }
        
    }

    @Override
    public void renderView(Context context, AppInfo info) {

    }

    public void renderGame(Context context, AppGame game) {
        // A null game leaves the row untouched. Prices are ints formatted as hundredths by
        // formatScore before bindPriceButton sees them, and the overall rating and the three
        // sub-ratings all pass through roundToRating before display.
        if (game != null) {
            String iconurl = game.getBigIconUrl();
            String name = game.getName();
            String platform = game.getType();
            long size = game.getSize();
            String scheme = game.getScheme();
            String dropDownloadUrl = game.getDownloadUrl();

            int promitionPrice = game.getPromotionPrice();
            int fullPrice = game.getFullPrice();
            int status = game.getPriceStatus();

            float m = game.getSoundPicRating();
            float n = game.getOperateRating();
            float p = game.getPlayableRating();
            float rm = roundToRating(m);
            float rn = roundToRating(n);
            float rp = roundToRating(p);
            int rate = game.getRating();

            leftIcon.loadImage(iconurl);
            topText.setText(name);
            // The overall score is shown as a number rather than stars, e.g. a rating of 70 shows
            // 3.5.
            bottomText.setText(context.getString(R.string.info_game_average, Float.valueOf(roundToRating(rate))));
            bindSize(context, platform, size);
            bindPriceButton(context, status, formatScore(promitionPrice), formatScore(fullPrice),
                    scheme, dropDownloadUrl, game.getId(), game.getName());
            bindRatingLabels(context, rm, rn, rp);
        }
    }

    @Override
    public void renderView(Context context, AppInfoDetail info) {

    }

}

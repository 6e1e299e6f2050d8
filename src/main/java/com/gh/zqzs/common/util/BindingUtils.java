/*
 * Data Binding adapters that layouts call by attribute name. They load images through ImageHelper
 * after rewriting the URL with ImageUtils, format epoch-second timestamps in GMT+8, render HTML
 * text, join tag names and switch view visibility. Most image adapters hide the view for an empty
 * URL and explicitly show it otherwise, so a reused view becomes visible again.
 */
package com.gh.zqzs.common.util;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.gh.zqzs.App;
import app.model2.Tag;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class BindingUtils {
    @BindingAdapter("circleCropImage")
    public static void bindCircleCropImage(ImageView imageView, String url) {
        // There is no empty check; the URL is always rewritten to its small variant before the
        // circular load.
        url = ImageUtils.instance.getSmallImageUrl(url);
        ImageHelper.loadCircleImage(imageView.getContext(), url, imageView);
    }

    @BindingAdapter("circleCropImageNoDef")
    public static void bindCircleCropImageNoDef(ImageView imageView, String url) {
        // Passes the URL unchanged, with no size rewrite.
        ImageHelper.loadCircleImageNoDefault(imageView.getContext(), url, imageView);
    }

    @BindingAdapter("setDate")
    public static void bindEndTime(TextView tv, long timestamp) {

        // Timestamps are in seconds, hence the ×1000. Example: 0 gives "结束时间：1970.01.01  08:00",
        // because the zone is fixed at GMT+8.
        Date date = new Date(timestamp * 1000);
        // A fresh formatter is built per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        // Fixing the zone makes the text the same on every device, whatever its local zone.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tv.setText("结束时间：" + sdf.format(date));
    }

    @BindingAdapter("setEffectiveTime")
    public static void bindStartTime(TextView tv, Long timestamp) {
        // The parameter is a boxed Long, so a null binding returns early and leaves the previous
        // text in place.
        if (timestamp == null) {
            return;
        }

        Date date = new Date(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tv.setText("开始时间：" + sdf.format(date));
    }

    @BindingAdapter("htmlText")
    public static void bindHtmlText(TextView tv, String htmlText) {
        if (htmlText == null) {
            return;
        }

        // HTML ignores raw newlines, so they are turned into <br> to keep the line breaks.
        htmlText = htmlText.replace("\n", "<br>");

        tv.setText(Html.fromHtml(htmlText));

    }

    @BindingAdapter("image")
    public static void bindImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(imageView.getContext(), url, imageView);
        }
    }

    @BindingAdapter("imageFitCenter")
    public static void bindImageFitCenter(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageHelper.loadImageFitCenter(imageView.getContext(), url, imageView);
        }
    }

    @BindingAdapter("roundCornerDefImage6Dp")
    public static void bindRoundCornerDefImage6Dp(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Only the suffix is appended; unlike the 8, 12, 13 and 20 dp variants, there is no
            // medium-size rewrite.
            url = url + ImageUtils.instance.getWebpSuffix();
            // Same as roundCornerImage6Dp, except that it uses ImageHelper's loader with a default
            // image.
            ImageHelper.loadRoundCornerImageWithDefault(imageView.getContext(), url, imageView,
                    DisplayUtils.dpToPxWithContext(App.context, 6));
        }
    }

    @BindingAdapter("roundCornerImage")
    public static void bindRoundCornerImage(ImageView imageView, String url) {
        // There is no empty check and no visibility change. The corner radius is 9 dp, converted
        // with App.context's density.
        url = ImageUtils.instance.getMediumImageUrl(url);
        ImageHelper.loadRoundCornerImage(imageView.getContext(), url, imageView,
                DisplayUtils.dpToPxWithContext(App.context, 9));
    }

    @BindingAdapter("roundCornerImage12Dp")
    public static void bindRoundCornerImage12Dp(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            url = ImageUtils.instance.getMediumImageUrl(url);
            ImageHelper.loadRoundCornerImage(imageView.getContext(), url, imageView,
                    DisplayUtils.dpToPxWithContext(App.context, 12));
        }
    }

    @BindingAdapter("roundCornerImage13Dp")
    public static void bindRoundCornerImage13Dp(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            url = ImageUtils.instance.getMediumImageUrl(url);
            ImageHelper.loadRoundCornerImage(imageView.getContext(), url, imageView,
                    DisplayUtils.dpToPxWithContext(App.context, 13));
        }
    }

    @BindingAdapter("roundCornerImage20Dp")
    public static void bindRoundCornerImage20Dp(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            url = ImageUtils.instance.getMediumImageUrl(url);
            ImageHelper.loadRoundCornerImage(imageView.getContext(), url, imageView,
                    DisplayUtils.dpToPxWithContext(App.context, 20));
        }
    }

    @BindingAdapter("roundCornerImage5Px")
    public static void bindRoundCornerImage5Px(ImageView imageView, String url) {
        // Uses the banner URL variant. The radius passed is 2.5 dp, converted to px by the display
        // density.
        url = ImageUtils.instance.getBannerImageUrl(url);
        ImageHelper.loadRoundCornerImage(imageView.getContext(), url, imageView,
                DisplayUtils.dpToPxWithContext(App.context, 2.5f));
    }

    @BindingAdapter("roundCornerImage6Dp")
    public static void bindRoundCornerImage6Dp(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            url = url + ImageUtils.instance.getWebpSuffix();
            ImageHelper.loadRoundCornerImage(imageView.getContext(), url, imageView,
                    DisplayUtils.dpToPxWithContext(App.context, 6));
        }
    }

    @BindingAdapter("roundCornerImage8Dp")
    public static void bindRoundCornerImage8Dp(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            url = ImageUtils.instance.getMediumImageUrl(url);
            ImageHelper.loadRoundCornerImage(imageView.getContext(), url, imageView,
                    DisplayUtils.dpToPxWithContext(App.context, 8));
        }
    }

    @BindingAdapter("smallerGameIcon")
    public static void bindSmallerGameIcon(ImageView imageView, String url) {
        // Uses the tiny URL variant, with a plain load and no cropping.
        url = ImageUtils.instance.getTinyImageUrl(url);
        ImageHelper.loadImage(imageView.getContext(), url, imageView);

    }

    @BindingAdapter({"setThemeText", "setPlayText", "setStyleText"})
    public static void bindTagTexts(TextView tv, List<Tag> theme, List<Tag> play, List<Tag> style) {
        String s = "";
        int count = 0;
        if (theme != null && !theme.isEmpty()) {
            s += theme.get(0).getName();
            count = 1;
        } else if (style != null && !style.isEmpty()) {
            s += style.get(0).getName();
            count = 2;
        }

        // A play tag always takes the second slot, ahead of any style tag.
        if (play != null && !play.isEmpty()) {
            if (count != 0) {
                s += "·";
            }
            s += play.get(0).getName();
        } else if (count == 1) {
            if (style != null && !style.isEmpty()) {
                s += "·";
                s += style.get(0).getName();
            }
        } else if (count == 2) {
            // style cannot be null here, because count becomes 2 only when style is non-empty.
            if (style.size() > 1) {
                s += "·";
                s += style.get(1).getName();
            }
        }

        tv.setText(s);
    }

    @BindingAdapter("formatTimestamp")
    public static void bindFormatTimestamp(TextView tv, long timestamp) {
        Date date = new Date(timestamp * 1000);
        // Example: 0 gives "1970年01月01日".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tv.setText(sdf.format(date));
    }

    @BindingAdapter("formatTimestampToMinute")
    public static void bindFormatTimestampToMinute(TextView tv, long timestamp) {
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tv.setText(sdf.format(date));
    }

    @BindingAdapter("formatTimeStringToMinute")
    public static void bindFormatTimeStringToMinute(TextView text, String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return;
        }
        // The string must be a plain integer; anything else makes Long.parseLong throw
        // NumberFormatException.
        text.setText(DateUtils.instance.formatRelativeDay(Long.parseLong(timestamp)));
    }

    @BindingAdapter("visibleIfExist")
    public static void bindVisibleIfExist(View view, Object data) {
        if (data == null) {
            view.setVisibility(View.GONE);
        } else if (data instanceof List && ((List) data).size() == 0) {
            view.setVisibility(View.GONE);
        } else if (data instanceof String && TextUtils.isEmpty((String) data)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("visibleIfNotExist")
    public static void bindVisibleIfNotExist(View view, Object data) {
        // 有值就 GONE
        if (data != null) {
            // Only an empty List counts as absent. Any String, even "", counts as a value and
            // hides the view.
            if (data instanceof List && ((List) data).size() == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("visibleIfStringNotEmpty")
    public static void bindVisibleIfStringNotEmpty(View view, String data) {
        if (data == null || data.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Static binding helpers that push model values into Android views. They toggle visibility on
 * empty data, format epoch-second timestamps as GMT+8 text, compose tag captions, pick and load
 * image URLs through ImageLoader, and style text and image views. Each method reads only its
 * arguments and acts on the given view, so call order does not matter. The two game-icon binders
 * feed the same private helper, so list and detail models get corner text, marks and the first
 * superscript tag applied the same way.
 */
package com.gh.zqzs.common.util;

import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model2.Game;
import app.model2.Dorsania;
import app.model2.Tag;

import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AppInfo {

    /**
     * Hides the view for null, an empty List or an empty String. Any other non-null value stays
     * visible, including an empty collection that is not a List.
     */
    public static void setVisibleIfNotEmpty(View target, Object value) {
        if (value != null) {
            if (value instanceof List && ((List) value).size() == 0) {
                target.setVisibility(View.GONE);
            } else if (value instanceof String && TextUtils.isEmpty((String) value)) {
                target.setVisibility(View.GONE);
            } else {
                target.setVisibility(View.VISIBLE);
            }
        } else {
            target.setVisibility(View.GONE);
        }
    }

    public static void setDurationOrEmpty(TextView view, Long seconds) {
        // Null and zero both clear the text rather than formatting the epoch start.
        if (seconds == null || seconds == 0) {
            view.setText("");
            return;
        }
        view.setText(DateUtils.formatDate(seconds));
    }

    public static void setDurationTextFromString(TextView view, String seconds) {
        view.setText(DateUtils.INSTANCE.formatChatTime(Long.parseLong(seconds)));
    }

    /**
     * Seconds are multiplied by 1000 to get the millisecond Date. The zone is fixed at GMT+8, so
     * the day shown does not follow the device zone. For example, 0 renders as 1970年01月01日,
     * because epoch midnight UTC is 08:00 in GMT+8.
     */
    public static void setDateText(TextView view, long seconds) {
        Date date = new Date(seconds * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String dayText = sdf.format(date);
        view.setText(dayText);
    }

    public static void setDateTimeText(TextView view, long seconds) {
        Date date = new Date(seconds * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String dayText = sdf.format(date);
        view.setText(dayText);
    }

    public static void setDurationText(TextView view, long seconds) {
        view.setText(DateUtils.INSTANCE.formatDateMinute(seconds));
    }

    /**
     * endDate must not be null, since it is unboxed when multiplied. The text is prefixed with
     * 有效期至 and has two spaces between the date and the time.
     */
    public static void setValidUntilText(TextView view, Long endDate) {
        Date date = new Date(endDate * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        String validUntil = "有效期至 " + sdf.format(date);
        view.setText(validUntil);
    }

    /**
     * Builds at most two names joined by "·". The first name is the first type tag or, if there is
     * none, the first attribute tag; tagCount records which one was used (1 or 2). The second name
     * is the first style tag, otherwise the next attribute tag not yet used. Example: no type
     * tags, attributes [A, B] and no style tags gives "A·B"; type [T] with style [S] gives "T·S".
     */
    public static void setTagsText(TextView view, List<Tag> type_tag, List<Tag> style_tags, List<Tag> attribute_tags) {
        String tagText = "";
        int tagCount = 0;
        if (type_tag != null && !type_tag.isEmpty()) {
            tagText += type_tag.get(0).getName();
            tagCount = 1;
        } else if (attribute_tags != null && !attribute_tags.isEmpty()) {
            tagText += attribute_tags.get(0).getName();
            tagCount = 2;
        }

        if (style_tags != null && !style_tags.isEmpty()) {
            if (tagCount != 0) {
                tagText += "·";
            }
            tagText += style_tags.get(0).getName();
        } else if (tagCount == 1) {
            if (attribute_tags != null && !attribute_tags.isEmpty()) {
                tagText += "·" + attribute_tags.get(0).getName();
            }
        } else if (tagCount == 2) {
            // Only reached when tagCount is 2, which means attribute_tags was already found
            // non-null and non-empty above.
            if (attribute_tags.size() > 1) {
                tagText += "·" + attribute_tags.get(1).getName();
            }
        }

        view.setText(tagText);
    }

    public static void bindTag(TagView tagView, Tag tag) {
        // Hidden when the tag is missing, switched off, or has an empty name. getName must not
        // return null here.
        if (tag == null || "off".equals(tag.getStatus()) || tag.getName().isEmpty()) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(tag.getName());
            // Any font value other than "solid", including null, gets the hollow style.
            if ("solid".equals(tag.getFont())) {
                tagView.setSolidColor(tag.getColor());
            } else {
                tagView.setHollowColor(tag.getColor());
            }
        }
    }

    public static void loadImageWithFallback(ShapeableImageView imageView, String first, String second, String third) {
        // Loads second when both third and second are non-empty, or when first is empty; otherwise
        // loads first. Example: ("a", "b", "") loads "a"; ("a", "b", "c") loads "b"; ("", "", "")
        // loads "".
        if (!TextUtils.isEmpty(third) && !TextUtils.isEmpty(second) || TextUtils.isEmpty(first)) {
            loadRawImage(imageView, second);
        } else {
            loadRawImage(imageView, first);
        }
    }

    public static void loadImage(ImageView imageView, String imageUrl) {
        ImageLoader.loadCircleImage(imageView.getContext(), imageUrl, imageView);
    }

    public static void loadRawImage(ImageView imageView, String imageUrl) {
        ImageLoader.loadImageWithDefaults(imageView.getContext(), imageUrl, imageView);
    }

    public static void setHtmlText(TextView view, String html) {
        if (html == null) {
            return;
        }
        // HTML collapses raw newlines, so they are turned into <br> first to keep the line breaks.
        // A null input leaves the current text unchanged.
        Spanned spanned = Html.fromHtml(html.replace("\n", "<br>"));
        view.setText(spanned);
    }

    public static void setTextStroke(TextView textView, float strokeWidth) {
        TextPaint paint = textView.getPaint();
        // FILL_AND_STROKE thickens each glyph by the stroke width. The change is made on the
        // view's own paint and stays until it is reset.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    public static void setImageOrHide(ShapeableImageView iv, String text, String url) {
        // The image is shown only when both a caption and a URL are present.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(url)) {
            iv.setVisibility(View.GONE);
            return;
        }
        loadRawImage(iv, url);
        iv.setVisibility(View.VISIBLE);
    }

    public static void bindGameIconFromGame(GameIconView iconView, Game game) {
        bindGameIconFields(iconView, game.getCornerMark(), game.getIcon(), game.getOriginalIcon(), game.getPeculiarityTag());
    }

    public static void bindGameIconFromDetail(GameIconView iconView, Dorsania dorsania) {
        bindGameIconFields(iconView, dorsania.getCornerMark(), dorsania.getIcon(), dorsania.getOriginalIcon(), dorsania.getPeculiarityTag());
    }

    public static void setCornerRadius(ShapeableImageView imageView, float radius) {
        // Rebuilds from the current shape model, so other shape settings are kept and only the
        // corner sizes change.
        imageView.setShapeAppearanceModel(imageView
                .getShapeAppearanceModel()
                .toBuilder()
                .setAllCornerSizes(radius)
                .build());
    }

    private static void bindGameIconFields(GameIconView iconView, String cornerText, String
            icon, String iconOriginal, List<Tag> superscripts) {
        iconView.setCornerText(cornerText);
        iconView.setMarks(icon, iconOriginal);
        // Only the first superscript tag is shown; a null or empty list passes null.
        iconView.setSuperscript(superscripts != null && !superscripts.isEmpty() ? superscripts.get(0) : null);
    }
}

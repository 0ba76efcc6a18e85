/*
 * Builds a native ad card as a FrameLayout whose children the constructor picks from the ad's
 * data: a qn header, an optional social-context line, the media view, and headline, body and
 * call-to-action texts. onMeasure hides rows the height spec cannot fit, then sizes the media by
 * aspect ratio and turns leftover height into extra text lines. onLayout stacks the rows downward
 * and pins the call-to-action to the bottom.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

public class ql extends FrameLayout implements qm {

  /**
   * Spacing values, each the number shown times lg.b, used as paddings and as the call-to-action's
   * inset.
   */
  public static final int a = (int) (6.f * lg.b);
  public static final int b = (int) (8.f * lg.b);
  public static final int c = (int) (12.f * lg.b);

  /**
   * Height-spec thresholds for onMeasure: social context needs more than d, body more than e,
   * media more than f.
   */
  public static final int d = (int) (350.f * lg.b);
  public static final int e = (int) (250.f * lg.b);
  public static final int f = (int) (175.f * lg.b);

  public final NativeAd g;
  /**
   * Filled by the constructor in order: the call-to-action if made, then the icon, then the media
   * view.
   */
  public final ArrayList<View> i = new ArrayList<>();

  public final hz h;

  public final MediaView j;
  public final qn k;
  public TextView l;
  public TextView n;
  public TextView m;
  public TextView o;

  public ql(
      Context context,
      NativeAd nativeAd,
      hy adViewStyle,
      hz adSize,
      on adIconView,
      MediaView adMediaView,
      AdOptionsView adOptionsView) {
    super(context);

    this.g = nativeAd;
    this.h = adSize;

    this.j = adMediaView;
    k = new qn(context, nativeAd, adViewStyle, adIconView, adOptionsView);
    k.setPadding(c, c, c, a);
    addView(k, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    if ((adSize == hz.HEIGHT_400 || adSize == hz.RECT_DYNAMIC)
        && nativeAd.getAdSocialContext() != null
        && !nativeAd.getAdSocialContext().trim().isEmpty()) {
      m = new TextView(getContext());
      adViewStyle.b(m);
      m.setText(nativeAd.getAdSocialContext());
      m.setPadding(c, 0, c, b);
      addView(m, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    addView(j, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    // Detect the creative type
    em nativeAdDataWrapper = (em) nativeAd.b_4;
    NativeAd.AdCreativeType adCreativeType;
    // Checks run in priority order, so a non-empty c() makes the creative VIDEO even if e() or b()
    // would also qualify.
    if (!TextUtils.isEmpty(((ht) nativeAdDataWrapper.a).c())) {
      adCreativeType = NativeAd.AdCreativeType.VIDEO;
    } else if (((ht) nativeAdDataWrapper.a).e() != null && !((ht) nativeAdDataWrapper.a).e().isEmpty()) {
      adCreativeType = NativeAd.AdCreativeType.CAROUSEL;
    } else if (((ht) nativeAdDataWrapper.a).b() != null && !TextUtils.isEmpty(((ht) nativeAdDataWrapper.a).b().a)) {
      adCreativeType = NativeAd.AdCreativeType.IMAGE;
    } else {
      adCreativeType = NativeAd.AdCreativeType.UNKNOWN;
    }
    // The text rows are skipped only for a CAROUSEL creative when gy.l is true for this context.
    if (adCreativeType != NativeAd.AdCreativeType.CAROUSEL
        || !gy.l(getContext())) {
      if (nativeAd.getAdHeadline() != null && !nativeAd.getAdHeadline().trim().isEmpty()) {
        l = new TextView(getContext());
        TextView textView = l;
        textView.setTextColor(adViewStyle.e);
        textView.setTextSize(16.0f);
        textView.setTypeface(adViewStyle.c, Typeface.BOLD);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        l.setText(nativeAd.getAdHeadline());
        l.setPadding(c, b, c, 0);
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      }

      if (nativeAd.getAdBodyText() != null && !nativeAd.getAdBodyText().trim().isEmpty()) {
        n = new TextView(getContext());
        adViewStyle.b(n);
        n.setText(nativeAd.getAdBodyText());
        n.setPadding(c, 0, c, 0);
        addView(n, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      }

      // The call-to-action exists only when l() is true, and it is the one text view put into i.
      if (((ht) nativeAd.a).l()) {
        o = new TextView(getContext());
        lg.a(o);
        adViewStyle.c(o);
        o.setText(nativeAd.getAdCallToAction());
        o.setPadding(b, b, b, b);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(o, params);
        i.add(o);
      }
    }

    i.add(adIconView);
    i.add(adMediaView);
  }

  @Override
  public void a() {
    g.destroy();
  }

  @Override
  public ArrayList<View> getViewsForInteraction() {
    return i;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Social context and body are skipped when hidden, leaving no gap; the body is last, so
    // childTop is not advanced after it.
    k.layout(left, top, right, top + k.getMeasuredHeight());
    int childTop = top + k.getMeasuredHeight();

    if (m != null && m.getVisibility() == VISIBLE) {
      m.layout(left, childTop, right, childTop + m.getMeasuredHeight());
      childTop += m.getMeasuredHeight();
    }

    j.layout(left, childTop, right, childTop + j.getMeasuredHeight());
    childTop += j.getMeasuredHeight();
    if (l != null) {
      l.layout(left, childTop, right, childTop + l.getMeasuredHeight());
      childTop += l.getMeasuredHeight();
    }
    if (n != null && n.getVisibility() == VISIBLE) {
      n.layout(left, childTop, right, childTop + n.getMeasuredHeight());
    }
    if (o != null) {
      // The call-to-action ignores the stack and sits c inside the bottom, left and right edges,
      // so it can overlap rows above it.
      o.layout(
              left + c,
              bottom - o.getMeasuredHeight() - c,
              right - c,
              bottom - c);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    // Only the height spec's size decides visibility: with f, e and d at 175, 250 and 350 times
    // lg.b, a size of 300 times lg.b shows media and body but hides social context.
    int sizeAvailable = MeasureSpec.getSize(heightMeasureSpec);
    int sideSize = sizeAvailable;

    int mediaMinHeight = 0;
    // Only hide the media if the View is too short
    lg.b(j, sideSize > f ? VISIBLE : GONE);

    int socialContextMinHeight = 0;
    lg.b(m, sideSize > d ? VISIBLE : GONE);

    int bodyMinHeight = 0;
    lg.b(n, sideSize > e ? VISIBLE : GONE);

    // Reset the text views to a single line
    if (m != null) {
      m.setLines(1);
    }
    if (l != null) {
      l.setLines(1);
    }
    if (n != null) {
      n.setLines(1);
    }

    // Measure everything once to get initial estimates
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (m != null && m.getVisibility() == VISIBLE) {
      socialContextMinHeight = m.getMeasuredHeight();
    }
    // mediaMinHeight collects the headline height and then the call-to-action height plus c + b.
    if (l != null && l.getVisibility() == VISIBLE) {
      mediaMinHeight = l.getMeasuredHeight();
    }
    if (n != null && n.getVisibility() == VISIBLE) {
      bodyMinHeight = n.getMeasuredHeight();
    }

    if (o != null && o.getVisibility() == VISIBLE) {
      mediaMinHeight += o.getMeasuredHeight() + c + b;
    }

    sizeAvailable = getMeasuredHeight();
    sizeAvailable -= k.getMeasuredHeight() + socialContextMinHeight + mediaMinHeight + bodyMinHeight;
    int newHeight;
    // When getMediaWidth or getMediaHeight is zero the media takes all leftover height; otherwise
    // height = width times the ratio, capped: 1200x628 at width 600 gives 314, cut to 250 if only
    // 250 is left.
    if (j.getMediaWidth() == 0 || j.getMediaHeight() == 0) {
      newHeight = sizeAvailable;
    } else {
      float mediaRatio = (float) j.getMediaHeight() / j.getMediaWidth();
      newHeight = (int) (mediaRatio * j.getMeasuredWidth());
      newHeight = Math.min(newHeight, sizeAvailable);
    }
    j.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));

    // Height the media leaves goes to headline, body, then social context: lg.a turns the
    // remainder into a line count, each view is re-measured exactly at its one-line height plus
    // that many line heights, and that amount is subtracted. The frame keeps the size
    // super.onMeasure set.
    if (newHeight < sizeAvailable) {
      sizeAvailable -= newHeight;
      for (TextView textView : new TextView[]{l, n, m}) {
        if (textView != null && textView.getVisibility() == VISIBLE) {
          int lines = lg.a(textView, sizeAvailable);
          textView.setLines(lines + 1);
          newHeight = textView.getMeasuredHeight();
          textView.measure(
                  widthMeasureSpec,
                  MeasureSpec.makeMeasureSpec(
                          newHeight + textView.getLineHeight() * lines, MeasureSpec.EXACTLY));
          sizeAvailable -= textView.getLineHeight() * lines;
        }
      }
    }

  }

  @Override
  public View getView() {
    return this;
  }
}

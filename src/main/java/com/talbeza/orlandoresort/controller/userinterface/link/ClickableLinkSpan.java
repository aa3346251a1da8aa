/*
 * Turns one substring of a text into a clickable link that calls a LinkClickListener. create wraps
 * the full text in a SpannableString, builds a span for the link text and passes both to
 * attachSpan, which places the span over the first match. At draw time the span applies its
 * typeface and underline choice, and paints itself grayed out when it has no listener.
 */
package com.talbeza.orlandoresort.controller.userinterface.link;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;

/**
 * A clickable span that notifies a {@link LinkClickListener} when its link text is clicked.
 */
public class ClickableLinkSpan extends ClickableSpan
{
    private LinkClickListener listener;
    private Typeface typeface;
    private boolean underlined = false;

    public final String linkText;

    public ClickableLinkSpan(String linkText, Typeface typeface, LinkClickListener linkClickListener)
    {
        this.linkText = linkText;
        this.listener = linkClickListener;
        this.typeface = typeface;
    }

    public static SpannableString create(String textReplaceResourceKey, String englishTextResource, Typeface typeface, boolean underlineLinks, LinkClickListener listener)
    {
        SpannableString ss = new SpannableString(textReplaceResourceKey);
        ClickableLinkSpan clickableSpan = new ClickableLinkSpan(englishTextResource, typeface, listener);
        clickableSpan.setUnderlined(underlineLinks);
        attachSpan(ss, clickableSpan);

        return ss;
    }

    public static void attachSpan(SpannableString ss, ClickableLinkSpan clickableSpan)
    {
        // Only the first occurrence is linked: for the text "Read the Terms" and link text
        // "Terms", start is 9 and end is 14. When the link text is absent, start is -1 and nothing
        // is attached.
        int start = ss.toString().indexOf(clickableSpan.linkText);
        int end = start + clickableSpan.linkText.length();

        if(start > -1)
        {
            ss.setSpan(clickableSpan, start, end, 0);
        }
    }

    public void setUnderlined(boolean underlined)
    {
        this.underlined = underlined;
    }

    @Override
    public void onClick(View widget)
    {
        if (listener != null)
        {
            listener.onLinkClicked();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        ds.setTypeface(typeface);
        // Order matters here: super applies the link color and turns underlining on, so the
        // underline flag must be set after it, and the grayed color after that.
        super.updateDrawState(ds);
        ds.setUnderlineText(underlined);
        if (listener == null)
        {
            ds.setColor(ContextCompat.getColor(UniversalOrlandoApplication.getAppContext(), R.color.text_primary_grayed_out));
        }
    }
}

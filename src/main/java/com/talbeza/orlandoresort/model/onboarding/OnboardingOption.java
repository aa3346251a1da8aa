package com.talbeza.orlandoresort.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable option button of an onboarding screen. Fields are written and read in the same
 * order: label, accessibilityText, iconRes.
 */
public class OnboardingOption implements Parcelable
{
    public static final Parcelable.Creator<OnboardingOption> CREATOR = new Parcelable.Creator<OnboardingOption>()
    {
        public OnboardingOption createFromParcel(Parcel source)
        {
            return new OnboardingOption(source);
        }

        public OnboardingOption[] newArray(int size)
        {
            return new OnboardingOption[size];
        }
    };

    private String label;
    private String accessibilityText;
    private int    iconRes;

    private OnboardingOption(Parcel in)
    {
        this.label = in.readString();
        this.accessibilityText = in.readString();
        this.iconRes = in.readInt();
    }

    public OnboardingOption(String label, String accessibilityText, int iconRes)
    {
        this.label = label;
        this.accessibilityText = accessibilityText;
        this.iconRes = iconRes;
    }

    public String getLabel()
    {return label;}

    public String getAccessibilityText()
    {return accessibilityText;}

    public int getIconRes()
    {return iconRes;}

    @Override
    public int describeContents()
    {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.label);
        dest.writeString(this.accessibilityText);
        dest.writeInt(this.iconRes);
    }
}

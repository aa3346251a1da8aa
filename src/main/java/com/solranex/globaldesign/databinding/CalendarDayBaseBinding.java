/*
 * Declares the shared shape of a calendar day cell binding: public final references to the cell's
 * views, plus two protected variables, the day view model and the date click listener. A concrete
 * subclass passes the located views into the constructor and implements setCell and setMonth,
 * which store those variables and schedule a rebind. Callers read the view fields directly and
 * change bound state only through the two setters.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarDayBaseBinding extends ViewDataBinding {
  // variables
  protected com.solranex.globaldesign.view.calendar.cell.DateCellViewModel cell;

  /**
   * Receives the chosen day's time when an enabled cell is tapped; the subclass reads it at click
   * time and binds it into no view.
   */
  protected com.solranex.globaldesign.view.calendar.month.MonthRowViewModel.OnDateClickListener month;

  // views

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final com.solranex.globaldesign.view.calendar.cell.InRangeCellView inRangeCell;

  public final com.solranex.globaldesign.view.calendar.cell.InRangeEndCellView inRangeEndCell;

  public final android.widget.TextView topLeftText;

  public final android.widget.TextView bottomLeftText;

  public final android.widget.TextView leftDescriptionText;

  public final android.widget.TextView leftDayText;

  public final android.widget.TextView leftOverlayText;

  public final android.widget.TextView rightTopText;

  public final android.widget.TextView rightBottomText;

  public final android.widget.TextView rightDescriptionText;

  public final com.solranex.globaldesign.view.calendar.cell.InRangeStartCellView startCell;

  public final android.widget.TextView dayText;

  public final android.widget.TextView descriptionText;

  public final com.solranex.globaldesign.view.calendar.cell.CircularCellView circularCell;

  public final android.widget.TextView overlayText;

  public final android.widget.TextView footerText;

  /**
   * Takes every view the subclass has already located, plus localFieldCount, the number of
   * observable slots the base class tracks for change callbacks; the final fields are assigned
   * once here.
   */
  protected CalendarDayBaseBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.solranex.globaldesign.view.calendar.cell.InRangeCellView inRangeCell
        , com.solranex.globaldesign.view.calendar.cell.InRangeEndCellView inRangeEndCell
        , android.widget.TextView topLeftText
        , android.widget.TextView bottomLeftText
        , android.widget.TextView leftDescriptionText
        , android.widget.TextView leftDayText
        , android.widget.TextView leftOverlayText
        , android.widget.TextView rightTopText
        , android.widget.TextView rightBottomText
        , android.widget.TextView rightDescriptionText
        , com.solranex.globaldesign.view.calendar.cell.InRangeStartCellView startCell
        , android.widget.TextView dayText
        , android.widget.TextView descriptionText
        , com.solranex.globaldesign.view.calendar.cell.CircularCellView circularCell
        , android.widget.TextView overlayText
        , android.widget.TextView footerText
        ) {
            super(bindingComponent, root, localFieldCount);
            this.rootLayout = rootLayout;
            this.inRangeCell = inRangeCell;
            this.inRangeEndCell = inRangeEndCell;
            this.topLeftText = topLeftText;
            this.bottomLeftText = bottomLeftText;
            this.leftDescriptionText = leftDescriptionText;
            this.leftDayText = leftDayText;
            this.leftOverlayText = leftOverlayText;
            this.rightTopText = rightTopText;
            this.rightBottomText = rightBottomText;
            this.rightDescriptionText = rightDescriptionText;
            this.startCell = startCell;
            this.dayText = dayText;
            this.descriptionText = descriptionText;
            this.circularCell = circularCell;
            this.overlayText = overlayText;
            this.footerText = footerText;
        }

  /**
   * Implementations store the listener and request a rebind; with null, taps are not forwarded.
   */
  public abstract void setMonth(@Nullable com.solranex.globaldesign.view.calendar.month.MonthRowViewModel.OnDateClickListener Month);
  public abstract void setCell(@Nullable com.solranex.globaldesign.view.calendar.cell.DateCellViewModel Cell);
}

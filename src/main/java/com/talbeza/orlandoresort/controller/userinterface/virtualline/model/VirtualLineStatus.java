/*
 * Holds the observable state of the virtual line screen. Setters write a field and then call
 * notifyPropertyChanged with a fixed integer property id, so only the bindings for that property
 * refresh. Getters return the stored value as is. The nested listener interface carries the
 * screen's retry, dismiss and cancel actions.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline.model;

import androidx.databinding.BaseObservable;

/**
 * <p>
 * Class contains fields and logic necessary to reflect the state of the virtual line manipulation
 * interface. Attributes are bound to the view to trigger UI changes.
 * </p>
 */
public class VirtualLineStatus extends BaseObservable {

    /**
     * Text bound as the status label; it is null until setLabel is called.
     */
    private String label;

    /**
     * The description for this status.
     */
    private String description;

    /**
     * The notes for this status.
     */
    private String note;

    /**
     * Secondary line of text; setSubtitle updates it and notifies bound views.
     */
    private String subtitle;

    /**
     * Wait time kept as display text, not as a number, so no parsing or unit handling happens
     * here.
     */
    private String waitTime;

    /**
     * Display time text, set through setTime.
     */
    private String time;

    /**
     * Free extra text, written by setExtra and read back by getExtra.
     */
    private String extra;

    /**
     * Enabled state of the screen's controls, false until setEnabled(true) is called.
     */
    private boolean enabled;

    private boolean open;

    private boolean reserved;

    /**
     * Flag for overall visibility
     */
    private boolean visible;

    private String status;

    private String message;

    public void setLabel(String label) {
        this.label = label;
        // Each setter passes its own fixed data-binding property id, so a change to one field does
        // not rebind views tied to the others.
        notifyPropertyChanged(75);
    }

    public void setWaitTime(String time) {
        this.waitTime = time;
        notifyPropertyChanged(84);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(117);
    }

    public void setOpen(boolean open) {
        this.open = open;
        notifyPropertyChanged(189);
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
        notifyPropertyChanged(583);
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(565);
    }

    /**
     * The argument is stored in note even though it is named message; the message field is changed
     * only through setMessage.
     */
    public void setNote(String message) {
        this.note = message;
        notifyPropertyChanged(662);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(724);
    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(913);
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(393);
    }

    public String getTime() {
        return time;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReserved() {
        return reserved;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(36);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(73);
    }

    /**
     * Actions the virtual line view reports back to its owner, each with no arguments.
     */
    public interface VirtualLineListener {

        void onRetry();

        void onDismiss();

        void onCancel();
    }
}

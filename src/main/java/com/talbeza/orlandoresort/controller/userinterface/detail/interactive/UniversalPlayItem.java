package com.talbeza.orlandoresort.controller.userinterface.detail.interactive;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * One unlocked interactive experience: its title, the icon tint kind, and the component it opens.
 */
public class UniversalPlayItem extends BaseBindingItem {

    private final String title;
    private final int kind;
    private final String componentId;
    private final String componentType;

    public UniversalPlayItem(String title, int kind, String componentId, String componentType) {
        this.title = title;
        this.kind = kind;
        this.componentId = componentId;
        this.componentType = componentType;
    }

    public String getTitle() {
        return title;
    }

    public int getKind() {
        return kind;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getComponentType() {
        return componentType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_detail_feature;
    }
}

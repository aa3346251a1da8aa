package com.cynetor.vncoredata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes named events between the modules (core data, food ordering, location service) without
 * them knowing each other. Each module registers itself when it is set up.
 */
public class MessageDispatcher {

    private static final MessageDispatcher g_Instance = new MessageDispatcher();

    private final List<BaseModule> modules = new CopyOnWriteArrayList<>();

    public static MessageDispatcher getInstance() {
        return g_Instance;
    }

    /**
     * A module registered again replaces its earlier instance of the same name.
     */
    public void addModule(BaseModule module) {
        for (BaseModule registered : modules) {
            if (registered.name != null && registered.name.equals(module.name)) {
                modules.remove(registered);
            }
        }
        modules.add(module);
    }

    /**
     * Every module sees the event, in the order they registered. The first non-null answer is
     * returned.
     */
    public Object notifyModuleForEvent(String event, Object params) {
        Object result = null;
        for (BaseModule module : modules) {
            Object answer = module.notifyModuleForEvent(event, params);
            if (result == null) {
                result = answer;
            }
        }
        return result;
    }

    public void removeModule(BaseModule module) {
        modules.remove(module);
    }
}

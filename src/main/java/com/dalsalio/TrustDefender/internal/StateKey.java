/*
 * Holds a key with a mode, name, scope, version and short indices, and renders it two ways:
 * appendTo writes a mode-prefixed form with zero-padded hex positions, while toString lists name,
 * scope, version and the names Registry gives for the indices.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.Arrays;

class StateKey {

    final int mode;
    final String name;
    final String scope;
    private final short[] indices;
    private final long version;

    public StateKey(String name, String scope,short[] permissions, long version, int mode)
    {
        this.name = name;
        this.mode = mode;
        indices = permissions;
        this.scope = scope;
        this.version = version;
    }

    /**
     * Gives the hex digits needed for capacity; e.g. 300 has 9 significant bits, so (9 + 3) / 4 =
     * 3, and 0 gives 0.
     */
    static int hexWidth(int capacity) {
        return (32 - Integer.numberOfLeadingZeros(capacity) + 4 - 1) / 4;
    }

    final void appendTo(StringBuilder b, short[] count)
    {
        b.append(mode > 0 ? "r" : "i");
        b.append(":");
        if (name != null) {
            b.append(name);
        }
        if (count != null) {
            b.append(":");
            if (indices != null) {
                int width = hexWidth(count.length);
                for (int s = 0; s < count.length; s++) {
                    // binarySearch needs indices sorted ascending; each position s whose count
                    // value is in indices is written padded to width, e.g. s = 10 with width 2
                    // gives 0a.
                    if (Arrays.binarySearch(indices,count[s]) >= 0) {
                        String str = Integer.toHexString(s);
                        b.append("00000000".substring(0,width-str.length()));
                        b.append(str);
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(name);
        b.append(":n;");
        b.append(scope);
        b.append(":s;");
        b.append(version);
        b.append(":p");
        String[] permissions = Registry.getInstance().namesFor(indices);
        if (permissions != null) {
            for (String p : permissions) {
                b.append(";");
                b.append(p);
            }
        }
        return b.toString();
    }
}

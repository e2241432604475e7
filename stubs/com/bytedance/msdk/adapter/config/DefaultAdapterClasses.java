package com.bytedance.msdk.adapter.config;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for the GroMore mediation SDK (not served): the adapter configuration class of each ad network. */
public class DefaultAdapterClasses {
    public static final Map<String, String> ADN_CLASSES = new LinkedHashMap<>();

    static {
        ADN_CLASSES.put("gdt", MediatedAdnConfiguration.class.getName());
        ADN_CLASSES.put("pangle", MediatedAdnConfiguration.class.getName());
    }

    public static Set<String> getClassNamesSet() {
        return new HashSet<>(ADN_CLASSES.values());
    }

    public static String getClassNameByAdnName(String adnName) {
        return ADN_CLASSES.get(adnName);
    }
}

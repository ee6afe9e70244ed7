// Stand-in for Forge's ForgeConfigSpec: the entries go onto night-config's ConfigSpec, and
// setConfig corrects the config to it, writes the comments and saves it.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileConfig;

public class ForgeConfigSpec {
    private final ConfigSpec spec;
    private final Map<List<String>, String> comments;
    private CommentedConfig config;

    private ForgeConfigSpec(ConfigSpec spec, Map<List<String>, String> comments) {
        this.spec = spec;
        this.comments = comments;
    }

    public void setConfig(CommentedConfig config) {
        this.config = config;
        spec.correct(config);
        comments.forEach(config::setComment);
        if (config instanceof FileConfig file) file.save();
    }

    public static class Builder {
        private final ConfigSpec spec = new ConfigSpec();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            path(null);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            if (name != null) path.add(name);
            if (comment != null) comments.put(path, comment);
            comment = null;
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> path = path(name);
            spec.define(path, defaultValue);
            return add(new BooleanValue(path));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> path = path(name);
            spec.defineInRange(path, defaultValue, min, max);
            return add(new IntValue(path));
        }

        /**
         * A stored value outside the range is replaced with the default by night-config, so an
         * entry in [1, 10] with default 5 read as 50 becomes 5 here, where Forge clamps it to 10.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            List<String> path = path(name);
            spec.defineInRange(path, defaultValue, min, max);
            return add(new DoubleValue(path));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            List<String> path = path(name);
            spec.defineList(path, defaultValue, elementValidator);
            return add(new ConfigValue<>(path));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec built = new ForgeConfigSpec(spec, comments);
            values.forEach(value -> value.spec = built);
            return built;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path) {
            this.path = path;
        }

        /**
         * Reads the config on every call, while Forge caches the value until the config reloads.
         */
        public T get() {
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return spec.config.get(path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path) { super(path); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path) { super(path); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path) { super(path); }
    }
}

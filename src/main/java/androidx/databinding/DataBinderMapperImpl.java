/*
 * Builds view bindings by reflection rather than from a lookup table. The layout resource's entry
 * name becomes a binding class name, and that class is loaded and constructed on the given view.
 * Only single-root layouts get a binding. No tag resolves to a layout, and only BR id 12 has a
 * name.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

// Maps a layout to its binding by the layout's name: activity_main -> com.ys.resemble.databinding.ActivityMainBinding,
// which has a (DataBindingComponent, View) constructor. A layout with no binding class gets none.
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        StringBuilder name = new StringBuilder("com.ys.resemble.databinding.");
        // Each part between underscores is capitalised, and empty parts are skipped. For example,
        // item__row splits into item, an empty part and row, which gives ItemRowBinding.
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            Class<?> type = Class.forName(name.append("Binding").toString());
            return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots get no binding; only a one-view array is passed on.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Always 0, so no view tag ever maps to a layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 12 is the variable id that CommentItem's reply ItemBinding uses. Every other id gives
        // null.
        return id == 12 ? "viewModel" : null;
    }
}

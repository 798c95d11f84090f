/*
 * Supplies ModuleInfo entries: one method takes a Context for setup, and another takes a Context
 * and returns the list.
 */
package modules;

import android.content.Context;

import java.util.List;

public interface ModuleSource {

    void initialize(Context context);
    List<ModuleInfo> loadModuleInfos(Context context);

}

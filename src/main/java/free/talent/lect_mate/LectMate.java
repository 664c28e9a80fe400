/*
 * Declares a module spec whose getters return module type 3 and the key "classtranslate", both
 * held in final fields.
 */
package free.talent.lect_mate;

import modules.ModuleSpec;

public final class LectMate extends ModuleSpec {
  public final int moduleType = 3;

  @Override // modules.ModuleSpec
  public final int getModuleType() {
    return this.moduleType;
  }

  @Override // modules.ModuleSpec
  public final String getModuleKey() {
    return this.moduleKey;
  }

  public final String moduleKey = "classtranslate";
}

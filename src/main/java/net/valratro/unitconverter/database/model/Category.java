/*
 * Holds one conversion category's stored settings, such as name, sort position, visibility, page
 * placement and use count, as a plain mutable model. A static block fills two maps from localized
 * category names to drawable resource ids when the class first loads, and getIconResId looks up
 * the current name in the light-theme map. equals and hashCode compare every field, so two
 * instances are equal only when all settings match.
 */
package net.valratro.unitconverter.database.model;

import android.content.Context;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import java.util.HashMap;

import net.valratro.unitconverter.App;

public class Category {

  /**
   * Keys are the localized strings read from App.getAppContext() at class load, so lookups only
   * succeed for names in the language active then.
   */
  private static final HashMap<String, Integer> lightIcons = new HashMap<String, Integer>();

  private static final HashMap<String, Integer> webIcons = new HashMap<String, Integer>();

  static {
    // App.getAppContext() must already return a context when Category is first touched, because
    // the static block calls getString on it immediately.
    Context context = App.getAppContext();
    // Different icon for them when Light theme is being used
    lightIcons.put(context.getString(R.string.category_name_angles), R.drawable.category_angle_light);
    lightIcons.put(context.getString(R.string.category_name_area), R.drawable.category_area_light);
    lightIcons.put(context.getString(R.string.category_name_bases), R.drawable.category_bases_light);
    lightIcons.put(context.getString(R.string.category_name_currency), R.drawable.category_currency_light);
    lightIcons.put(context.getString(R.string.category_name_data), R.drawable.category_data_light);
    lightIcons.put(context.getString(R.string.category_name_density), R.drawable.category_density_light);
    lightIcons.put(context.getString(R.string.category_name_energy), R.drawable.category_energy_light);
    lightIcons.put(context.getString(R.string.category_name_fractions), R.drawable.category_fractions_light);
    lightIcons.put(context.getString(R.string.category_name_fuel_consumption), R.drawable.category_fuel_consumption_light);
    lightIcons.put(context.getString(R.string.category_name_length), R.drawable.category_length_light);
    lightIcons.put(context.getString(R.string.category_name_metric_prefixes), R.drawable.category_metric_prefixes_light);
    lightIcons.put(context.getString(R.string.category_name_power), R.drawable.category_power_light);
    lightIcons.put(context.getString(R.string.category_name_pressure), R.drawable.category_pressure_light);
    lightIcons.put(context.getString(R.string.category_name_speed), R.drawable.category_speed_light);
    lightIcons.put(context.getString(R.string.category_name_temperature), R.drawable.category_temperature_light);
    lightIcons.put(context.getString(R.string.category_name_time), R.drawable.category_time_light);
    lightIcons.put(context.getString(R.string.category_name_torque), R.drawable.category_torque_light);
    // Both viscosity entries map to drawables without the _light suffix, the same ones used in
    // webIcons.
    lightIcons.put(context.getString(R.string.category_name_viscosity_dynamic), R.drawable.category_viscosity_dynamic);
    lightIcons.put(context.getString(R.string.category_name_viscosity_kinematic), R.drawable.category_viscosity_kinematic);
    lightIcons.put(context.getString(R.string.category_name_volume), R.drawable.category_volume_light);
    lightIcons.put(context.getString(R.string.category_name_weight_mass), R.drawable.category_weight_and_mass_light);

    webIcons.put(context.getString(R.string.category_name_angles), R.drawable.category_angle_light_web);
    webIcons.put(context.getString(R.string.category_name_area), R.drawable.category_area_light_web);
    webIcons.put(context.getString(R.string.category_name_bases), R.drawable.category_bases_light_web);
    webIcons.put(context.getString(R.string.category_name_currency), R.drawable.category_currency_light_web);
    webIcons.put(context.getString(R.string.category_name_data), R.drawable.category_data_light_web);
    webIcons.put(context.getString(R.string.category_name_density), R.drawable.category_density_light);
    webIcons.put(context.getString(R.string.category_name_energy), R.drawable.category_energy_light);
    webIcons.put(context.getString(R.string.category_name_fractions), R.drawable.category_fractions_light_web);
    webIcons.put(context.getString(R.string.category_name_fuel_consumption), R.drawable.category_fuel_consumption_light_web);
    webIcons.put(context.getString(R.string.category_name_length), R.drawable.category_length_light_web);
    webIcons.put(context.getString(R.string.category_name_metric_prefixes), R.drawable.category_metric_prefixes_light_web);
    webIcons.put(context.getString(R.string.category_name_power), R.drawable.category_power_light_web);
    webIcons.put(context.getString(R.string.category_name_pressure), R.drawable.category_pressure_light_web);
    webIcons.put(context.getString(R.string.category_name_speed), R.drawable.category_speed_light_web);
    webIcons.put(context.getString(R.string.category_name_temperature), R.drawable.category_temperature_light_web);
    webIcons.put(context.getString(R.string.category_name_time), R.drawable.category_time_light_web);
    webIcons.put(context.getString(R.string.category_name_torque), R.drawable.category_torque_light_web);
    webIcons.put(context.getString(R.string.category_name_viscosity_dynamic), R.drawable.category_viscosity_dynamic);
    webIcons.put(context.getString(R.string.category_name_viscosity_kinematic), R.drawable.category_viscosity_kinematic);
    webIcons.put(context.getString(R.string.category_name_volume), R.drawable.category_volume_light_web);
    webIcons.put(context.getString(R.string.category_name_weight_mass), R.drawable.category_weight_and_mass_light_web);
  }

  /**
   * -1 marks a category not yet stored; ContentProviderRepository inserts such a category and then
   * overwrites this with the new row id.
   */
  private int id = -1;

  // Value used for sorting in database
  private int sortOrder = 1;

  private String name = "";

  // Indicates if this is a custom category
  private boolean custom = false;

  // Indicates if this category is shown in the list
  private boolean visible = true;

  /**
   * Defaults place a new category on the main page only, visible and expanded, saving values, with
   * no uses.
   */
  private boolean mainPage = true;

  private boolean secondaryPage = false;

  private boolean newCategory = false;

  private boolean collapsed = false;

  private boolean saveValues = true;

  // The number of times this category has been used
  private int useCount = 0;

  /**
   * Leaves every field at its defaults: id -1, sortOrder 1, empty name.
   */
  public Category() {}

  /**
   * Only the name is set; all other fields keep their defaults, so the category is treated as
   * unsaved.
   */
  public Category(String categoryName) {
    this.name = categoryName;
  }

  public int getId() {
    return id;
  }

  public void setId(int categoryId) {
    this.id = categoryId;
  }

  public int getSortOrder() {
    return sortOrder;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public String getName() {
    return name;
  }

  /**
   * name must stay non-null, since equals and hashCode call methods on it.
   */
  public void setName(String name) {
    this.name = name;
  }

  public boolean isCustom() {
    return custom;
  }

  public void setCustom(boolean custom) {
    this.custom = custom;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isMainPage() {
    return mainPage;
  }

  public void setMainPage(boolean mainPage) {
    this.mainPage = mainPage;
  }

  public boolean isSecondaryPage() {
    return secondaryPage;
  }

  public void setSecondaryPage(boolean secondaryPage) {
    this.secondaryPage = secondaryPage;
  }

  public boolean isNew() {
    return newCategory;
  }

  public void setNew(boolean newCategory) {
    this.newCategory = newCategory;
  }

  public boolean isCollapsed() {
    return collapsed;
  }

  public void setCollapsed(boolean collapsed) { this.collapsed = collapsed; }

  public boolean isSaveValues() {
    return saveValues;
  }

  public void setSaveValues(boolean saveValues) {
    this.saveValues = saveValues;
  }

  public int getUseCount() {
    return useCount;
  }

  public void setUseCount(int useCount) {
    this.useCount = useCount;
  }

  /**
   * Changes hashCode, so a category held as a key in a hash-based collection must be removed
   * before the count is raised and added back after.
   */
  public void incrementUseCount() {
    ++useCount;
  }

  /**
   * Looks up the current name in lightIcons; when the name is not a key, get returns null and
   * unboxing to int throws NullPointerException. For example, a custom category named Cooking has
   * no entry.
   */
  public int getIconResId() {
    return lightIcons.get(name);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass rather than instanceof, so a subclass instance never equals a Category.
    if (o == null || getClass() != o.getClass()) return false;

    Category category = (Category) o;

    if (id != category.id) return false;
    if (custom != category.custom) return false;
    if (mainPage != category.mainPage) return false;
    if (newCategory != category.newCategory) return false;
    if (collapsed != category.collapsed) return false;
    if (saveValues != category.saveValues) return false;
    if (secondaryPage != category.secondaryPage) return false;
    if (visible != category.visible) return false;
    if (sortOrder != category.sortOrder) return false;
    // Name comparison is case-sensitive here, unlike the lookup in
    // ContentProviderRepository.getCategoryId.
    if (!name.equals(category.name)) return false;
    return useCount == category.useCount;

  }

  @Override
  public int hashCode() {
    // A 31-multiplier fold over the same fields equals compares; with id 2 and sortOrder 3 the
    // first step gives 31*2+3 = 65. Since useCount and the flags take part, the hash changes
    // whenever any field changes.
    int result = id;
    result = 31 * result + sortOrder;
    result = 31 * result + name.hashCode();
    result = 31 * result + (custom ? 1 : 0);
    result = 31 * result + (visible ? 1 : 0);
    result = 31 * result + (mainPage ? 1 : 0);
    result = 31 * result + (secondaryPage ? 1 : 0);
    result = 31 * result + (newCategory ? 1 : 0);
    result = 31 * result + (collapsed ? 1 : 0);
    result = 31 * result + (saveValues ? 1 : 0);
    result = 31 * result + useCount;
    return result;
  }
}

package net.valratro.unitconverter.database.model;

/**
 * Plain data holder for one unit row. String fields default to "" so that equals and hashCode can
 * call methods on them without null checks.
 */
public class Unit {

  /** -1 until the unit has been stored in the database. */
  private int id = -1;

  private int categoryId = -1;
  private String name = "";

  /** Example: mm (for millimeter). */
  private String shortName  = "";
  private int referenceUnitId = -1;


  /** The value of this unit in terms of its reference unit's placeholder, e.g. "{{7}}*360". */
  private String formula = "";
  
  private boolean visible = true;
  
  private boolean newUnit = false;
  
  /**
   * Indicates if this is a custom unit
   */
  private boolean custom = false;
  
  private boolean favorite = false;
  
  private String savedValue = "";
  
  private int sortOrder = 1;

  public Unit() {}
  
  /**
   * Initializes with given categoryId
   */
  public Unit(int categoryId) {
    this.categoryId = categoryId;
  }

  /**
   * An empty shortName falls back to name, so shortName is never empty when name is not.
   * shortName must be non-null, or isEmpty throws.
   */
  public Unit(int categoryId, int referenceUnitId, int sortOrder, String name, String shortName, String formula, int id) {
    this.categoryId = categoryId;
    this.referenceUnitId = referenceUnitId;
    this.sortOrder = sortOrder;
    this.name = name;
    this.shortName = shortName.isEmpty() ? name : shortName;
    this.formula = formula;
    this.id = id;
  }

  /**
   * Leaves id at -1, so the unit counts as not yet stored.
   */
  public Unit(int categoryId, int referenceUnitId, int sortOrder, String name, String shortName, String formula) {
    this(categoryId, referenceUnitId, sortOrder, name, shortName, formula, -1);
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
  
  public int getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getShortName() {
    return shortName;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public int getReferenceUnitId() {
    return referenceUnitId;
  }

  public void setReferenceUnitId(int referenceUnitId) {
    this.referenceUnitId = referenceUnitId;
  }

  public String getFormula() {
    return formula;
  }

  public void setFormula(String formula) {
    this.formula = formula;
  }
  
  /**
   * @return indicates if this is a custom unit
   */
  public boolean isCustom() {
    return custom;
  }
  
  public void setCustom(boolean custom) {
    this.custom = custom;
  }

  /**
   * Returns this so calls can be chained, unlike the other setters.
   */
  public Unit setVisible(boolean show) {
    this.visible = show;
    return this;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setNew(boolean newUnit) {
    this.newUnit = newUnit;
  }

  public boolean isNew() {
    return newUnit;
  }

  public void setFavorite(boolean isFavorite) {
    this.favorite = isFavorite;
  }

  public boolean isFavorite() {
    return favorite;
  }

  public String getSavedValue() {
    return savedValue;
  }

  public void setSavedValue(String savedValue) {
    this.savedValue = savedValue;
  }

  public int getSortOrder() {
    return sortOrder;
  }
  
  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }
  
  /**
   * Every field takes part, so name, shortName, formula and savedValue must stay non-null. A null set
   * through a setter makes this throw.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Unit unit = (Unit) o;
    return categoryId == unit.categoryId && id == unit.id && custom == unit.custom
        && newUnit == unit.newUnit
        && favorite == unit.favorite
        && visible == unit.visible
        && referenceUnitId == unit.referenceUnitId
        && formula.equals(unit.formula)
        && name.equals(unit.name)
        && shortName.equals(unit.shortName)
        && savedValue.equals(unit.savedValue)
        && sortOrder == unit.sortOrder;

  }

  @Override
  public int hashCode() {
    int result = id;
    result = 31 * result + categoryId;
    result = 31 * result + name.hashCode();
    result = 31 * result + shortName.hashCode();
    result = 31 * result + referenceUnitId;
    result = 31 * result + formula.hashCode();
    result = 31 * result + (custom ? 1 : 0);
    result = 31 * result + (visible ? 1 : 0);
    result = 31 * result + (newUnit ? 1 : 0);
    result = 31 * result + (favorite ? 1 : 0);
    result = 31 * result + savedValue.hashCode();
    result = 31 * result + sortOrder;
    return result;
  }
}

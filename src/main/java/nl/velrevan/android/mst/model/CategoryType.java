/*
 * Lists the fixed tip categories, each paired with a display string that toString returns and that
 * enumValueOfCategoryString reads back into the constant.
 */
package nl.velrevan.android.mst.model;

public enum CategoryType {
	BANKING("Banking"),
	CLOTHING("Clothing"),
	ELECTRONICS("Electronics"),
	ENVIRONMENTAL("Environmental"), 
	FOOD("Food"),
	HOUSING("Housing"),
	KIDS("Kids"),
	OTHER("Other"),
	SHOPPING("Shopping"),
	SPORTS("Sports"),
	TAX("Tax"),
	TRANSPORTATION("Transportation"),
	TRAVEL("Travel"),
	WEDDING("Wedding");

	private final String categoryString;

	private CategoryType(String categoryString) {
		this.categoryString = categoryString;
	}

	public boolean equalsCategoryString(String otherName) {
		return (otherName == null) ? false : this.categoryString.equals(otherName);
	}

	@Override
	public String toString() {
		return this.categoryString;
		}
	
	public static CategoryType enumValueOfCategoryString(String otherCategoryString) {
		for (CategoryType categoryString : CategoryType.values()) {
			// Matches the display string, case-sensitively, not the constant name. A null or
			// unknown argument falls through to the exception.
			if (categoryString.categoryString.equals(otherCategoryString)) {
				return categoryString;
			}
        }
		throw new IllegalArgumentException("Unknown category string " + otherCategoryString + " specified");
	}

}

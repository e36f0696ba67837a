/*
 * Holds one tip category: an immutable id, category type, image resource, and image attribution
 * link and text. It also keeps mutable tip counters (total, unread, matches from the last search
 * and from the last favorites view) that callers fill in through the setters. Instances can be
 * passed as a Parcel: writeToParcel flattens the fields in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Equality and hashing
 * look only at the id, so two instances with different counters still compare equal.
 */
package nl.velrevan.android.mst.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Category implements Serializable, Parcelable {

	/**
	 * Android looks up this static field to rebuild Category objects from a Parcel;
	 * createFromParcel hands the Parcel to the private constructor.
	 */
	public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
	
	private final long id;
	private final CategoryType type;
	private final int imageResourceId;
	private final String imageAttributionUrl;
	private final String imageAttributionUrlText;	
	
	/**
	 * The counters below start at zero and change only through their setters. They travel with the
	 * Parcel but play no part in equals or hashCode.
	 */
	private int totalNrOfTips = 0;
	private int nrOfUnreadTips = 0;
	
	private int lastSearchNrOfMatchingTips = 0;
	private int lastSearchNrOfUnreadMatchingTips = 0;
	
	private int lastFavoritesNrOfMatchingTips = 0;
	
	public Category(long id, CategoryType type, int imageResourceId, String imageAttributionUrl, String imageAttributionUrlText) {
		this.id = id;
		this.type = type;
		this.imageResourceId = imageResourceId;
		this.imageAttributionUrl = imageAttributionUrl;
		this.imageAttributionUrlText = imageAttributionUrlText;
	}
	
	
	/**
	 * This constructor is used to recreate the Category object from a Parcel.
	 * 
	 * @param in the Parcel containing the Category in it's flattened form
	 */
	private Category(Parcel in) {
		// Reads must follow exactly the order and types used in writeToParcel. A new field has to
		// be added at the same position in both places, or every later value is read from the
		// wrong offset.
		this.id = in.readLong();
		// The type travels as its display string, so an unknown or null string here throws
		// IllegalArgumentException from enumValueOfCategoryString.
		this.type = CategoryType.enumValueOfCategoryString(in.readString());
		this.imageResourceId = in.readInt();
		this.imageAttributionUrl = in.readString();
		this.imageAttributionUrlText = in.readString();
		
		this.totalNrOfTips = in.readInt();
		this.nrOfUnreadTips = in.readInt();
		
		this.lastSearchNrOfMatchingTips = in.readInt();
		this.lastSearchNrOfUnreadMatchingTips = in.readInt();
		
		this.lastFavoritesNrOfMatchingTips = in.readInt();
	}
	
	/**
	 * This is a required Parcelable method.   
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 * 	It defines how to flatten the object.
	 */
	 @Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(this.id);
		// CategoryType.toString yields the display string. For example, FOOD writes "Food", which
		// the Parcel constructor turns back into FOOD.
		out.writeString(this.type.toString());
		out.writeInt(this.imageResourceId);
		out.writeString(this.imageAttributionUrl);
		out.writeString(this.imageAttributionUrlText);
		out.writeInt(this.totalNrOfTips);
		out.writeInt(this.nrOfUnreadTips);
		out.writeInt(this.lastSearchNrOfMatchingTips);
		out.writeInt(this.lastSearchNrOfUnreadMatchingTips);
		out.writeInt(this.lastFavoritesNrOfMatchingTips);
	}

	 
	public long getId() {
		return this.id;
	}
	 
	 
	public CategoryType getType() {
		return this.type;
	}
	
	public int getImageResourceId() {
		return this.imageResourceId;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit id into an int by XOR-ing its high and low halves. For id 5 the high
		// half is 0, giving 31 * 1 + 5 = 36.
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Category other = (Category) obj;
		// Only the id decides equality, which matches hashCode, so a Category keeps working as a
		// HashMap key or set element after its counters change.
		if (id != other.id)
			return false;
		return true;
	}
	
	
	public int getTotalNrOfTips() {
		return this.totalNrOfTips;
	}

	public void setTotalNrOfTips(int totalNrOfTips) {
		this.totalNrOfTips = totalNrOfTips;
	}

	public int getNrOfUnreadTips() {
		return this.nrOfUnreadTips;
	}

	public void setNrOfUnreadTips(int nrOfUnreadTips) {
		this.nrOfUnreadTips = nrOfUnreadTips;
	}


	public String getImageAttributionUrl() {
		return this.imageAttributionUrl;
	}


	public String getImageAttributionUrlText() {
		return this.imageAttributionUrlText;
	}
	
	public int getLastSearchNrOfMatchingTips() {
		return this.lastSearchNrOfMatchingTips;
	}

	public void setLastSearchNrOfMatchingTips(int nrOfMatchingTips) {
		this.lastSearchNrOfMatchingTips = nrOfMatchingTips;
	}
	
	public int getLastSearchNrOfUnreadMatchingTips() {
		return this.lastSearchNrOfUnreadMatchingTips;
	}
	
	public void setLastSearchNrOfUnreadMatchingTips(int nrOfUnreadMatchingTips) {
		this.lastSearchNrOfUnreadMatchingTips = nrOfUnreadMatchingTips;
	}
	
	
	public int getLastFavoritesNrOfMatchingTips() {
		return this.lastFavoritesNrOfMatchingTips;
	}

	public void setLastFavoritesNrOfMatchingTips(int nrOfMatchingTips) {
		this.lastFavoritesNrOfMatchingTips = nrOfMatchingTips;
	}

	@Override
	public String toString() {
		return "Category [id=" + id + ", type=" + type + ", imageResourceId="
				+ imageResourceId + ", imageAttributionUrl="
				+ imageAttributionUrl + ", imageAttributionUrlText="
				+ imageAttributionUrlText + ", totalNrOfTips="
				+ totalNrOfTips + ", nrOfUnreadTips=" + nrOfUnreadTips
				+ ", lastSearchNrOfMatchingTips="
				+ lastSearchNrOfMatchingTips
				+ ", lastSearchNrOfUnreadMatchingTips="
				+ lastSearchNrOfUnreadMatchingTips
				+ ", lastFavoritesNrOfMatchingTips="
				+ lastFavoritesNrOfMatchingTips + "]";
	}

	/**
	 * This is a required Parcelable method.   
	 * 
	 * @see android.os.Parcelable#describeContents()
	 * 	It checks if there are FileDescriptor objects in the Parcel (no need in this case).
	 */
	@Override
	public int describeContents() {
		return 0;
	}

}

/*
 * Represents one tip: an id, the tip text in its stored encoded form, the set of categories it
 * belongs to, and favorite and read flags that callers change through setters. getUnhashedTipText
 * reverses the stored characters, Base64-decodes the result and reads the bytes as UTF-8. If
 * either step fails, it returns a fixed fallback string instead. Tips can be passed as a Parcel,
 * written and read back in the same field order, and they sort by id through compareTo.
 */
package nl.velrevan.android.mst.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.util.Base64;
import nl.velrevan.android.util.Base64DecoderException;

public class Tip implements Serializable, Parcelable, Comparable<Tip> {

	public static final Parcelable.Creator<Tip> CREATOR = new Parcelable.Creator<Tip>() {
        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };


    private final long id;
	private final String hashedTipText;
	/**
	 * A set, so a category type given to the constructor more than once is stored only once.
	 * getCategoryTypes hands out this same set object, so a caller that modifies it changes the
	 * tip.
	 */
	private final Set<CategoryType> categoryTypes = new HashSet<CategoryType>();
	private boolean isFavorite = false;
	private boolean hasBeenReadAtLeastOnce = false;
	
	
	public Tip(final long id, final String hashedTipText, final CategoryType ...categoryTypes) {
		this.id = id;
		this.hashedTipText = hashedTipText;
		for (CategoryType categoryStringToAdd : categoryTypes) {
			this.categoryTypes.add(categoryStringToAdd);
		}
	}
	
	/**
	 * This constructor is used to recreate the Tip from a Parcel.
	 * 
	 * @param in the Parcel containing the Tip in it's flattened form
	 */
	private Tip(Parcel in) {
		this.id = in.readLong();
		this.hashedTipText = in.readString();
		
		this.categoryTypes.clear();
		// The count written first tells how many category strings follow. Each string becomes its
		// enum constant again, and an unknown string throws IllegalArgumentException.
		int numberCategories = in.readInt();
		for (int i = 0; i < numberCategories; ++i) {
			this.categoryTypes.add(CategoryType.enumValueOfCategoryString(in.readString()));
		}
		// Each boolean is written as one byte, 1 for true and 0 for false. Any non-zero byte reads
		// back as true.
		this.isFavorite = in.readByte() != 0 ? true : false;
		this.hasBeenReadAtLeastOnce = in.readByte() != 0 ? true : false;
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
		out.writeString(this.hashedTipText.toString());
		
		out.writeInt(this.categoryTypes.size());
		// HashSet iteration order is unspecified, but that does not matter because the reader adds
		// every string back into a set.
		for (CategoryType s : this.categoryTypes) {
			out.writeString(s.toString());
		}
		out.writeByte((byte) (this.isFavorite ? 1 : 0));
		out.writeByte((byte) (this.hasBeenReadAtLeastOnce ? 1 : 0));
	}

	
	public boolean isFavorite() {
		return this.isFavorite;
	}

	public void setFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}
	
	public boolean isHasBeenReadAtLeastOnce() {
		return this.hasBeenReadAtLeastOnce;
	}

	public void setHasBeenReadAtLeastOnce(boolean hasBeenRead) {
		this.hasBeenReadAtLeastOnce = hasBeenRead;
	}

	public String getHashedTipText() {
		return this.hashedTipText;
	}
	
	
	public long getId() {
		return this.id;
	}

	
	public Set<CategoryType> getCategoryTypes() {
		return this.categoryTypes;
	}
	
	
	
	
	@Override
	public String toString() {
		return "Tip [id=" + id + ", hashedTipText=" + hashedTipText
				+ ", categoryTypes=" + categoryTypes
				+ ", isFavorite=" + isFavorite
				+ ", hasBeenReadAtLeastOnce=" + hasBeenReadAtLeastOnce + "]";
	}

	public String getUnhashedTipText() {
		
		byte[] textBytes = null;
        
		// Base64-decode the hashedTipText string read in reverse order
		StringBuffer tmpString = new StringBuffer(this.hashedTipText);
		try {
			textBytes = Base64.decode(tmpString.reverse().toString());
		} catch (Base64DecoderException e) {
			if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED) Log.e("MST", MSTApplication.class.getSimpleName() + ": Unable to decode, showing <empty> text. Ex =", e);
			// A decode failure is logged and shown as a placeholder instead of reaching the
			// caller.
			return "<empty>";
		}
		
		String tipText = null;
		try {
			tipText =  new String(textBytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED) Log.e("MST", MSTApplication.class.getSimpleName() + ": Unable to get bytes, showing <no tip available here> text. Ex =", e);
			tipText = "No tip available here.";
		}
		return tipText;
	}

	
	@Override
	public int compareTo(Tip otherTip) {
		// A comparison that orders naturally by Tip Id.
		return this.id > otherTip.id ? 1 : (this.id < otherTip.id ? -1 : 0); 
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

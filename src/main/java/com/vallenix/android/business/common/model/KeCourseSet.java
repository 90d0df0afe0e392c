/*
 * Parcelable holder of a course set's ID, prefix and name, with equality based on the ID alone.
 * Its only declared constructor takes a Parcel, so code outside the class builds instances through
 * CREATOR.createFromParcel.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class KeCourseSet extends BaseData implements Parcelable {
	private int id;
	private String prefix;
	private String name;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(prefix);
		dest.writeString(name);
	}

	public static final Creator<KeCourseSet> CREATOR = new Creator<KeCourseSet>() {

		@Override
		public KeCourseSet[] newArray(int size) {
			return new KeCourseSet[size];
		}

		@Override
		public KeCourseSet createFromParcel(Parcel source) {
			return new KeCourseSet(source);
		}
	};

	public int getId() {
		return id;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}

		if (!(object instanceof KeCourseSet)) {
			return false;
		}

		KeCourseSet set = (KeCourseSet) object;
		return this.id == set.getId();
	}

	/**
	 * Reads the int ID, then prefix, then name, the same order writeToParcel writes them; changing
	 * one side alone would shift every later field.
	 */
	public KeCourseSet(Parcel source) {
		id = source.readInt();
		prefix = source.readString();
		name = source.readString();
	}
}

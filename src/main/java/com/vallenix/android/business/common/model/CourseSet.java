/*
 * Holds a course set's ID, prefix, name and a multi-quiz flag, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order: int ID, prefix string, name string, then the flag as one byte. Equality depends on the ID
 * alone.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class CourseSet extends BaseData implements Parcelable {

	/**
	 * Fixed course set IDs; ILLEGAL_COURSE_SET_ID is negative, unlike the other three.
	 */
	public static final int XINGCE_COURSE_SET_ID = 1;
	public static final int SHENLUN_COURSE_SET_ID = 2;
	public static final int SYDW_COURSE_SET_ID = 100;
	public static final int ILLEGAL_COURSE_SET_ID = -1;

	private int id;
	private String prefix;
	private String name;
	private boolean multiQuiz;

	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (!(object instanceof CourseSet)) {
			return false;
		}
		CourseSet set = (CourseSet) object;
		// Two sets with the same ID but different names or prefixes count as equal.
		return this.id == set.getId();
	}

	public String getDesc() {
		return name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public boolean isMultiQuiz() {
		return multiQuiz;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(prefix);
		dest.writeString(name);
		// The boolean travels as one byte, 1 or 0, and the reading constructor treats any nonzero
		// byte as true.
		dest.writeByte((byte) (multiQuiz ? 1 : 0));
	}

	public static final Creator<CourseSet> CREATOR = new Creator<CourseSet>() {
		@Override
		public CourseSet createFromParcel(Parcel source) {
			return new CourseSet(source);
		}

		@Override
		public CourseSet[] newArray(int size) {
			return new CourseSet[size];
		}
	};

	public CourseSet() {
	}

	public CourseSet(Parcel source) {
		id = source.readInt();
		prefix = source.readString();
		name = source.readString();
		multiQuiz = source.readByte() != 0;
	}
}

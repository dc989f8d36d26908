/*
 * Holds one page of challenge records along with the overall count and the current page number.
 * Each record carries a time, a target and a total target as primitives.
 */
package cn.dalmero.cucurbithealth.model.bean.challenge;

import java.util.List;

public class UserDataList {
	/**
	 * Primitive ints default to 0, so an unset page or count reads as 0 rather than null.
	 */
	private int totalSize;
	private int currentPage;
	private List<UserRecored> userDataList;

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public List<UserRecored> getUserDataList() {
		return userDataList;
	}

	public void setUserDataList(List<UserRecored> userDataList) {
		this.userDataList = userDataList;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	/**
	 * Non-static inner class, so code that creates one needs an enclosing UserDataList instance,
	 * as in list.new UserRecored().
	 */
	public class UserRecored {
		private long dataTime;
		private int target;
		private int totalTarget;

		public long getDataTime() {
			return dataTime;
		}

		public void setDataTime(long dataTime) {
			this.dataTime = dataTime;
		}

		public int getTarget() {
			return target;
		}

		public void setTarget(int target) {
			this.target = target;
		}

		public int getTotalTarget() {
			return totalTarget;
		}

		public void setTotalTarget(int totalTarget) {
			this.totalTarget = totalTarget;
		}

	}
}

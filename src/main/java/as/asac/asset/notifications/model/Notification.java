/*
 * Declares the contract of a notification record: a persistable entity with a long key, group,
 * company and user ownership, timestamps, a target object given by className and classPK, text
 * fields, and a status code with a status message. The annotation names the concrete class the
 * portal builds, and BaseModel and PersistedModel let the record be cloned, compared and saved
 * through its local service.
 */
package as.asac.asset.notifications.model;

import com.liferay.portal.kernel.annotation.ImplementationClassName;
import com.liferay.portal.kernel.model.BaseModel;
import com.liferay.portal.kernel.model.PersistedModel;

import java.util.Date;

@ImplementationClassName(
	"as.asac.asset.notifications.model.impl.NotificationImpl"
)
public interface Notification
	extends BaseModel<Notification>, PersistedModel {

	/**
	 * The primary key is the notificationId; the implementation reads and writes the same field
	 * for both.
	 */
	public long getPrimaryKey();

	public void setPrimaryKey(long primaryKey);

	public long getNotificationId();

	public void setNotificationId(long notificationId);

	public long getGroupId();

	public void setGroupId(long groupId);

	public long getCompanyId();

	public void setCompanyId(long companyId);

	public long getUserId();

	public void setUserId(long userId);

	public String getUserName();

	public void setUserName(String userName);

	public Date getCreateDate();

	public void setCreateDate(Date createDate);

	public Date getModifiedDate();

	public void setModifiedDate(Date modifiedDate);

	public Date getPublishDate();

	public void setPublishDate(Date publishDate);

	public String getClassName();

	public void setClassName(String className);

	public long getClassPK();

	public void setClassPK(long classPK);

	public String getTitle();

	public void setTitle(String title);

	public String getMessage();

	public void setMessage(String message);

	public String getNotificationConfig();

	public void setNotificationConfig(String notificationConfig);

	public int getNotificationStatus();

	public void setNotificationStatus(int notificationStatus);

	public String getNotificationStatusMessage();

	public void setNotificationStatusMessage(String notificationStatusMessage);

}

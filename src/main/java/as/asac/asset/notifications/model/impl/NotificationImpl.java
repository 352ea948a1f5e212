package as.asac.asset.notifications.model.impl;

/**
 * The extended model implementation for the Notification service.
 *
 * <p>
 * Helper methods and all application logic should be put in this class. Whenever methods are added, rerun ServiceBuilder to copy their definitions into the {@link as.asac.asset.notifications.model.Notification} interface.
 * </p>
 *
 * @generated
 */
public class NotificationImpl extends NotificationBaseImpl {

	/*
	 * NOTE FOR DEVELOPERS:
	 *
	 * Never modify or reference this class directly. All methods that expect a notification model instance should use the {@link as.asac.asset.notifications.model.Notification} interface instead.
	 */

	public NotificationImpl() {
	}

}

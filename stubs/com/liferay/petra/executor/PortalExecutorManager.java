/**
 * Stand-in for the portal's executor manager interface, which Maven Central
 * does not serve: the one member that the portal kernel calls.
 */

package com.liferay.petra.executor;

import com.liferay.petra.concurrent.NoticeableExecutorService;

public interface PortalExecutorManager {

	public NoticeableExecutorService getPortalExecutor(String name);

}

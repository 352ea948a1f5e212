/**
 * Stand-in for the Liferay portal: its ORM on an in-memory HSQLDB, its counter
 * and user services, and the wiring that OSGi and its AOP would do.
 */

package as.asac.asset.notifications.host;

import as.asac.asset.notifications.model.Notification;
import as.asac.asset.notifications.service.NotificationLocalService;
import as.asac.asset.notifications.service.NotificationLocalServiceUtil;
import as.asac.asset.notifications.service.base.NotificationLocalServiceBaseImpl;
import as.asac.asset.notifications.service.impl.NotificationLocalServiceImpl;
import as.asac.asset.notifications.service.persistence.impl.NotificationPersistenceImpl;

import com.liferay.counter.kernel.service.CounterLocalService;
import com.liferay.counter.kernel.service.CounterLocalServiceWrapper;
import com.liferay.petra.concurrent.NoticeableExecutorService;
import com.liferay.petra.concurrent.NoticeableThreadPoolExecutor;
import com.liferay.petra.concurrent.ThreadPoolHandlerAdapter;
import com.liferay.petra.executor.PortalExecutorManager;
import com.liferay.petra.reflect.ReflectionUtil;
import com.liferay.portal.dao.db.DBManagerImpl;
import com.liferay.portal.dao.orm.hibernate.DialectImpl;
import com.liferay.portal.dao.orm.hibernate.DynamicQueryFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.OrderFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.ProjectionFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.PropertyFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.RestrictionsFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.SessionImpl;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.db.DBType;
import com.liferay.portal.kernel.dao.orm.Dialect;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.PropertyFactoryUtil;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.model.Group;
import com.liferay.portal.kernel.model.User;
import com.liferay.portal.kernel.model.UserWrapper;
import com.liferay.portal.kernel.service.ServiceContext;
import com.liferay.portal.kernel.service.UserLocalService;
import com.liferay.portal.kernel.service.UserLocalServiceWrapper;
import com.liferay.portal.kernel.util.Props;
import com.liferay.portal.kernel.util.PropsUtil;
import com.liferay.portal.kernel.util.ProxyFactory;
import com.liferay.registry.BasicRegistryImpl;
import com.liferay.registry.RegistryUtil;

import java.sql.Connection;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;
import org.hibernate.engine.SessionFactoryImplementor;

import org.hsqldb.jdbc.JDBCDataSource;

public class PortalHost {

	public static void addUser(long userId, String fullName) {
		// Only getFullName and getUserId are overridden; every other User method reaches the
		// wrapped null and fails, unlike a real portal User.
		_users.put(
			userId,
			new UserWrapper(null) {

				@Override
				public String getFullName() {
					return fullName;
				}

				@Override
				public long getUserId() {
					return userId;
				}

			});
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("Usage: groupId title...");

			return;
		}

		start();

		addUser(_USER_ID, "Joe Bloggs");

		long groupId = Long.parseLong(args[0]);

		ServiceContext serviceContext = new ServiceContext();

		serviceContext.setScopeGroupId(groupId);
		serviceContext.setUserId(_USER_ID);

		NotificationLocalService notificationLocalService =
			NotificationLocalServiceUtil.getService();

		for (int i = 1; i < args.length; i++) {
			notificationLocalService.addNotification(
				new Date(), Group.class.getName(), groupId, args[i], args[i],
				"{}", 0, "", serviceContext);
		}

		for (Notification notification :
				notificationLocalService.getNotificationsByGroupId(
					groupId, QueryUtil.ALL_POS, QueryUtil.ALL_POS)) {

			System.out.println(
				notification.getNotificationId() + " " +
					notification.getTitle() + " " +
						notification.getUserName());
		}

		System.out.println(
			"Count: " +
				notificationLocalService.countNotificationsByGroupId(groupId));
	}

	public static void start() throws Exception {
		RegistryUtil.setRegistry(new BasicRegistryImpl());

		NoticeableExecutorService noticeableExecutorService =
			new NoticeableThreadPoolExecutor(
				1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
				Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.AbortPolicy(),
				new ThreadPoolHandlerAdapter());

		RegistryUtil.getRegistry(
		).registerService(
			PortalExecutorManager.class, name -> noticeableExecutorService
		);

		PropsUtil.setProps(ProxyFactory.newDummyInstance(Props.class));

		DBManagerImpl dbManagerImpl = new DBManagerImpl();

		dbManagerImpl.setDB(dbManagerImpl.getDB(DBType.HYPERSONIC, null));

		DBManagerUtil.setDBManager(dbManagerImpl);

		new DynamicQueryFactoryUtil().setDynamicQueryFactory(
			new DynamicQueryFactoryImpl());
		new OrderFactoryUtil().setOrderFactory(new OrderFactoryImpl());
		new ProjectionFactoryUtil().setProjectionFactory(
			new ProjectionFactoryImpl());
		new PropertyFactoryUtil().setPropertyFactory(new PropertyFactoryImpl());
		new RestrictionsFactoryUtil().setRestrictionsFactory(
			new RestrictionsFactoryImpl());

		Configuration configuration = new Configuration();

		configuration.addResource("META-INF/module-hbm.xml");
		configuration.setProperty(Environment.AUTOCOMMIT, "true");
		configuration.setProperty(Environment.HBM2DDL_AUTO, "update");
		configuration.setProperty(Environment.URL, _URL);

		SessionFactoryImplementor sessionFactoryImplementor =
			(SessionFactoryImplementor)configuration.buildSessionFactory();

		JDBCDataSource jdbcDataSource = new JDBCDataSource();

		jdbcDataSource.setUrl(_URL);

		NotificationPersistenceImpl notificationPersistenceImpl =
			new NotificationPersistenceImpl();

		notificationPersistenceImpl.setDataSource(jdbcDataSource);
		notificationPersistenceImpl.setSessionFactory(
			new SessionFactory() {

				@Override
				public void closeSession(Session session) {
					if (session != null) {
						session.flush();
						session.close();
					}
				}

				@Override
				public Session getCurrentSession() {
					// This stub throws here, while Liferay's session factory returns the current
					// Hibernate session; only openSession and openNewSession give sessions.
					throw new UnsupportedOperationException();
				}

				@Override
				public Dialect getDialect() {
					return new DialectImpl(
						sessionFactoryImplementor.getDialect());
				}

				@Override
				public Session openNewSession(Connection connection) {
					return new SessionImpl(
						sessionFactoryImplementor.openSession(connection));
				}

				@Override
				public Session openSession() {
					return new SessionImpl(
						sessionFactoryImplementor.openSession());
				}

			});

		NotificationLocalServiceImpl notificationLocalServiceImpl =
			new NotificationLocalServiceImpl();

		_setReference(
			NotificationLocalServiceBaseImpl.class, "counterLocalService",
			notificationLocalServiceImpl, _counterLocalService);
		_setReference(
			NotificationLocalServiceBaseImpl.class, "notificationPersistence",
			notificationLocalServiceImpl, notificationPersistenceImpl);
		_setReference(
			NotificationLocalServiceBaseImpl.class, "userLocalService",
			notificationLocalServiceImpl, _userLocalService);
		_setReference(
			NotificationLocalServiceImpl.class, "_userLocalService",
			notificationLocalServiceImpl, _userLocalService);

		notificationLocalServiceImpl.setAopProxy(notificationLocalServiceImpl);
	}

	private static void _setReference(
			Class<?> clazz, String name, Object object, Object reference)
		throws Exception {

		ReflectionUtil.getDeclaredField(
			clazz, name
		).set(
			object, reference
		);
	}

	private static final String _URL = "jdbc:hsqldb:mem:notifications";

	private static final long _USER_ID = 20130;

	private static final Map<String, Long> _counters =
		new ConcurrentHashMap<>();

	/**
	 * Counters live in a map and start at 1 for each name, so they reset with the JVM, unlike the
	 * portal's counter service, which keeps them in the database; only increment(String) works,
	 * other methods reach the wrapped null.
	 */
	private static final CounterLocalService _counterLocalService =
		new CounterLocalServiceWrapper(null) {

			@Override
			public long increment(String name) {
				return _counters.merge(name, 1L, Long::sum);
			}

		};

	/**
	 * Only fetchUser is implemented, returning a registered user or null; any other
	 * UserLocalService method reaches the wrapped null.
	 */
	private static final UserLocalService _userLocalService =
		new UserLocalServiceWrapper(null) {

			@Override
			public User fetchUser(long userId) {
				return _users.get(userId);
			}

		};

	private static final Map<Long, User> _users = new ConcurrentHashMap<>();

}

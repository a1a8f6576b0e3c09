package core

/**
 * The application's component, created with the application.
 */
interface LifecycleCallbacks

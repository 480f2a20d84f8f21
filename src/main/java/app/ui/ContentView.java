package app.ui;

/**
 * One page of the onboarding pager. Each implementation is a Fragment, which the pager shows.
 */
public interface ContentView {
}

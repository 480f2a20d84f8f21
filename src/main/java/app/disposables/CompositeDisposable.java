/*
 * Keeps a lazily created list of Disposables that can be disposed all at once or cleared while
 * staying usable. Every method that changes the list checks the volatile disposed flag, then
 * checks it again under the object's monitor. The list is swapped out under the lock and disposed
 * outside it. Once disposed, the container stays disposed: add disposes its argument at once, and
 * delete and remove return false.
 */
package app.disposables;

import java.util.ArrayList;
import java.util.List;

import app.concurrent.DisposableList;
import app.concurrent.ExceptionUtils;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import app.internal.DisposableContainer;
import util.ObjectUtils;

/**
 * A set of Disposables that can be disposed together at once and allows further disposables
 * to be added or removed.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first add, and set back to null by both dispose and clear.
     */
    DisposableList<Disposable> disposables;

    /**
     * Volatile so the unsynchronized fast-path checks see a dispose made on another thread.
     */
    volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        ObjectUtils.requireNonNull(disposable, "disposable is null");
        // Checked once without the lock to skip locking after disposal, then again inside it
        // because another thread may dispose in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableList<Disposable> list = disposables;
                    if (list == null) {
                        list = new DisposableList<>();
                        disposables = list;
                    }

                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed; the item is disposed now so it
        // cannot outlive the container.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Same as delete, but it also disposes the item, and only when it was actually found and
        // removed.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ObjectUtils.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            DisposableList<Disposable> list = disposables;
            // Returns false, without disposing, if nothing has been added yet or the item is not
            // in the list.
            if (list == null || !list.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        DisposableList<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached while the lock is held, so a later add cannot
            // put anything in the list being disposed.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Disposal runs after the monitor is released, so each item's dispose code runs without
        // holding this container's lock.
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
    /**
     * Removes and disposes all contained disposables, leaving this container usable.
     */
    public void clear() {
        // Unlike dispose, this leaves disposed false, so items added afterwards are kept again.
        if (disposed) {
            return;
        }
        DisposableList<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /**
     * Dispose the contents of the Collection
     */
    void disposeAll(DisposableList<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        // Every item is tried even when an earlier one throws; errors are collected and rethrown
        // only after the loop.
        for (Object o : set.getItems()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once and are not collected.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            // One failure is rethrown alone; for example, if two of three items throw, both go out
            // together in one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionUtils.wrap(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}

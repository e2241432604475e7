package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for MVVMHabit's BindingConsumer: an action that takes the value the view hands on.
 */
public interface BindingConsumer<T> {
    void call(T t);
}

/*
 * Static helpers for collections: filtering, mapping, concatenating, searching, reducing and
 * comparing lists, plus a bridge from an item comparison interface to RecyclerView's DiffUtil. The
 * methods share no state, and each walks its input in iteration order. Mapping and set-collecting
 * helpers drop null results. The per-item consumer loops and the repeated-call collector catch and
 * print each exception, so one failure does not stop the loop. The SortedList overloads walk by
 * index because SortedList is not a Collection.
 */
package com.dalsaren.root.utils;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.SortedList;

import com.dalsaren.root.interfaces.Predicate;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class ListUtils {
	public static <T> List<T> filter(Collection<T> collection, Predicate<T> predicate){
		// The half-size capacity is only a starting guess; the list grows if more items match.
		List<T> result = new ArrayList<>(collection.size()/2);
		for (T item : collection)
			if (predicate.call(item))
				result.add(item);
		return result;
	}

	/**
	 * count acts as an exclusive end index clamped to the list size: with size 5, start 2 and
	 * count 10, items 2 to 4 are copied. start must not pass the clamped end, or the negative
	 * initial capacity throws IllegalArgumentException.
	 */
	public static <T> List<T> subList(SortedList<T> list, int start, int count) {
		start = Math.max(0, start);
		count = count > list.size() ? list.size() : count;
		List<T> sublist = new ArrayList<>(count-start);
		for (int i = start; i < count; i++)
			sublist.add(list.get(i));
		return sublist;
	}

	/**
	 * Same clamping as the SortedList overload, but the result is a view backed by the given list,
	 * so changes to either show in both.
	 */
	public static <T> List<T> subList(List<T> list, int start, int count) {
		start = Math.max(0, start);
		count = count > list.size() ? list.size() : count;
		return list.subList(start, count);
	}

	/**
	 * Items that map to null are skipped, so the result can be shorter than the input.
	 */
	public static <T, V> List<V> map(Collection<T> collection, Mapper<T, V> mapper){
		List<V> result = new ArrayList<>(collection.size());
		for (T item : collection) {
			V val = mapper.map(item);
			if (val != null)
				result.add(val);
		}
		return result;
	}

	/**
	 * The index counts every input item, including those whose mapped value is null and is
	 * dropped.
	 */
	public static <T, V> List<V> mapWithIndex(Collection<T> collection, IndexMapper<T, V> mapper){
		List<V> result = new ArrayList<>(collection.size());
		int index = 0;
		for (T item : collection) {
			V val = mapper.map(item, index++);
			if (val != null)
				result.add(val);
		}
		return result;
	}

	public interface Mapper<F, T>{
		T map(F item);
	}

	public interface IndexMapper<F, T>{
		T map(F item, int index);
	}

	/**
	 * Equal mapped values collapse into one entry, and null results are left out.
	 */
	public static <T, V> Set<V> collect(Collection<T> collection, Mapper<T, V> mapper){
		Set<V> result = new HashSet<>(collection.size());
		for (T item : collection) {
			V val = mapper.map(item);
			if (val != null)
				result.add(val);
		}
		return result;
	}

	@SafeVarargs
	public static <T> List<T> concat(Collection<T>...collections){
		// At least one collection must be passed, since the first one seeds the result; an empty
		// call throws ArrayIndexOutOfBoundsException.
		List<T> concat = new LinkedList<>(collections[0]);
		for (int i = 1; i < collections.length; i++)
			concat.addAll(collections[i]);
		return concat;
	}

	@SafeVarargs
	public static<T> Set<T> concatDistinct(Collection<T>...collections){
		// The LinkedHashSet keeps first-occurrence order: [1, 2] and [2, 3] give [1, 2, 3].
		Set<T> concat = new LinkedHashSet<>(collections[0]);
		for (int i = 1; i < collections.length; i++)
			concat.addAll(collections[i]);
		return concat;
	}

	/**
	 * Returns the same collection it was given, so calls can be chained.
	 */
	public static<T> Collection<T> forEach(Collection<T> collection, Consumer<T> consumer){
		for (T item: collection) {
			try {
				consumer.accept(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return collection;
	}

	public static<T> Collection<T> forFirst(Collection<T> collection, int count, Consumer<T> consumer){
		int i = 0;
		for (T item: collection) {
			// A count of zero or less stops before the first item.
			if(i>=count)
				break;

			try {
				consumer.accept(item);
			} catch (Exception e) {
				e.printStackTrace();
			}

			i++;
		}
		return collection;
	}

	public static<T> List<T> crop(List<T> list, int count){
		// Returns the list itself when it is short enough, otherwise a view of its first count
		// items.
		return count >= list.size() ? list : list.subList(0, count);
	}

	public static<K, T> Map<K, T> toMap(List<T> list, Mapper<T, K> mappedBy) {
		Map<K, T> result = new HashMap<>(list.size());
		for (T item: list) {
			// When two items map to the same key, the later one replaces the earlier one.
			result.put(mappedBy.map(item), item);
		}
		return result;
	}

	public static<T> T findFirst(Iterable<T> iterable, Predicate<T> predicate) {
		for (T t : iterable)
			if (predicate.call(t))
				return t;
		// A null return cannot be told apart from a matching null element.
		return null;
	}

	public static <T> int indexOfFirst(SortedList<T> list, Predicate<T> predicate) {
		for (int i = 0; i < list.size(); i++)
			if (predicate.call(list.get(i)))
				return i;
		return -1;
	}

	public static <T> int indexOfFirst(Iterable<T> iterable, Predicate<T> predicate) {
		int i = 0;
		for (T t : iterable)
			if (predicate.call(t))
				return i;
			else
				i++;
		return -1;
	}

	/**
	 * Calls that throw are skipped, so the result may hold fewer than count items.
	 */
	public static <T> List<T> collect(int count, Callable<T> callable) {
		List<T> result = new ArrayList<>(count);
		for (int i = 0; i < count; i++)
			try {
				result.add(callable.call());
			} catch (Exception e) {
				e.printStackTrace();
			}
		return result;
	}

	public interface Reducer<T, V> {
		V call(V previous, T item, int index, Collection<T> collection);
	}

	/**
	 * The reducer gets the running value, the item, its zero-based position and the whole
	 * collection. An empty collection returns initial unchanged.
	 */
	public static <T, V> V reduce(Collection<T> list, V initial, Reducer<T, V> reducer) {
		V v = initial;
		int i = 0;
		for (T t: list)
			v = reducer.call(v, t, i++, list);
		return v;
	}

	public static <T, V> void reduce(Collection<T> list, Reducer<T, V> reducer) {
		reduce(list, null,  reducer);
	}

	public static <T> boolean isEmptyOrNull(Collection<T> list) {
		return list==null || list.isEmpty();
	}

	public static <T> boolean any(Iterable<T> list, Predicate<T> predicate) {
		for (T t : list)
			if (predicate.call(t))
				return true;
		return false;
	}

	/**
	 * Null lists count as size zero, so DiffUtil asks for no positions in them and the per-item
	 * callbacks never touch a null list.
	 */
	public static <T> DiffUtil.DiffResult calculateDiff(final List<T> oldList, final List<T> newList, boolean detectMoves, final Diff<T> diff) {
		return DiffUtil.calculateDiff(new DiffUtil.Callback() {
			@Override
			public int getOldListSize() {
				return oldList==null ? 0 : oldList.size();
			}

			@Override
			public int getNewListSize() {
				return newList==null ? 0 : newList.size();
			}

			@Override
			public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
				return diff.areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
			}

			@Override
			public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
				return diff.areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
			}

			@Override
			public Object getChangePayload(int oldItemPosition, int newItemPosition) {
				Bundle bundle = diff.getChangeBundle(oldList.get(oldItemPosition), newList.get(newItemPosition));
				// A null bundle falls back to the base callback's default payload, which is null.
				return bundle==null ? super.getChangePayload(oldItemPosition, newItemPosition) : bundle;
			}
		}, detectMoves);
	}

	public static <T> DiffUtil.DiffResult calculateDiff(final List<T> oldList, final List<T> newList, final Diff<T> diff) {
		// Move detection is always on in this overload.
		return calculateDiff(oldList, newList, true, diff);
	}

	/**
	 * Compares in order with equals on list1's elements, so [1, 2] and [2, 1] are unequal; list1
	 * must hold no null elements.
	 */
	public static<T> boolean areListsEqual(List<T> list1, List<T> list2){
		int count = list1.size();
		if(count != list2.size())
			return false;

		for (int i = 0; i<count; i++)
			if(!list1.get(i).equals(list2.get(i)))
				return false;

		return true;
	}

	/**
	 * Same check as areListsEqual, but each list may hold a different subtype of T.
	 */
	public static<T> boolean areListsEqual2(List<? extends T> list1, List<? extends T> list2){
		int count = list1.size();
		if(count != list2.size())
			return false;

		for (int i = 0; i<count; i++)
			if(!list1.get(i).equals(list2.get(i)))
				return false;

		return true;
	}
}

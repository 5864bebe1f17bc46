/*
 * Immutable three-value holder that MediaDataProvider uses for left, middle and right page
 * offsets. Its value-based equals lets distinctUntilChanged drop repeated windows.
 */
package com.dalsaren.root.core.media;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.Objects;

public class Triple<F, S, T> {
	public final F first;
	public final S second;
	public final T third;

	public Triple(F first, S second, T third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}


	public static <A, B, C> Triple<A, B, C> create(A a, B b, C c) {
		return new Triple<>(a, b, c);
	}



	@SuppressLint("NewApi")
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Triple)) return false;

		Triple p = (Triple) o;

		// Below KITKAT, fields are compared with equals directly, which requires p's fields to be
		// non-null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return Objects.equals(p.first, first) && Objects.equals(p.second, second)&& Objects.equals(p.third, third);
		} else {
			return p.first.equals(first) && p.second.equals(second)&& p.third.equals(third);
		}
	}

	@Override
	public int hashCode() {
		// Null fields count as 0, and XOR ignores order, so (1, 2, 3) and (3, 2, 1) hash alike.
		return (first == null ? 0 : first.hashCode()) ^
				(second == null ? 0 : second.hashCode())^
				(third == null ? 0 : third.hashCode());
	}

	@Override
	public String toString() {
		return "Triple{" + first + " " + second + " "+third+"}";
	}
}

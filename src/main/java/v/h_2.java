/*
 * Places one anchor, z0, along one axis of the parent container W. A0 picks the axis: 0 uses the
 * container's TOP/BOTTOM anchors with anchor L, 1 uses LEFT/RIGHT with anchor K, and U keeps z0, T
 * and S in step whenever A0 changes. e adds the anchor's rows to the solver from the first set
 * value among x0, y0 and w0, while T writes an already resolved position back into b0 or c0.
 */
package v;

import java.util.HashMap;

public final class h_2 extends e_2
{
  /**
   * While B0 is true, e fixes the anchor once at its resolved position and then clears the flag; E
   * and F both report the flag.
   */
  public boolean B0;
  /**
   * A value of -1 in w0, x0 or y0 means unset, and e uses x0 first, then y0, then w0.
   */
  public float w0;
  public int x0;
  public int y0;
  public d_2 z0;
  public int A0;

  /**
   * Without a parent W nothing changes. When A0 is 1 the anchor's resolved position goes to b0
   * with c0 = 0, W.o() goes to O and 0 to R; any other A0 swaps these, giving c0 = position,
   * R(W.u()) and O(0).
   */
  @Override
  public final void T(final t.d_2 system, final boolean optimize) {
    if (this.W == null)
      return;
    final d_2 anchor = this.z0;
    final int position = t.d_2.o(anchor);
    if (this.A0 == 1) {
      this.b0 = position;
      this.c0 = 0;
      this.O(this.W.o());
      this.R(0);
    }
    else {
      this.b0 = 0;
      this.c0 = position;
      this.R(this.W.u());
      this.O(0);
    }
  }

  @Override
  public final void e(final t.d_2 linearSystem, final boolean optimize) {
    final e_2.a_2 wrapContent = e_2.a_2.WRAP_CONTENT;
    final f_2 container = (f_2)this.W;
    if (container == null) {
      return;
    }
    d_2 beginAnchor = container.m(d_2.a_2.LEFT);
    d_2 endAnchor = container.m(d_2.a_2.RIGHT);
    final e_2 parent = this.W;
    final int wrapping = 1;
    int parentWrapContent;
    if (parent != null && parent.V[0] == wrapContent) {
      parentWrapContent = 1;
    }
    else {
      parentWrapContent = 0;
    }
    int verticalWrapContent = wrapping;
    if (this.A0 == 0) {
      beginAnchor = container.m(d_2.a_2.TOP);
      endAnchor = container.m(d_2.a_2.BOTTOM);
      final e_2 verticalParent = this.W;
      if (verticalParent == null || verticalParent.V[1] != wrapContent) {
        verticalWrapContent = 0;
      }
      parentWrapContent = verticalWrapContent;
    }
    // When B0 is set and z0.c holds, the anchor's variable is fixed to z0.d() and, for a wrapping
    // parent, tied to the container edges, instead of being derived from x0, y0 or w0.
    if (this.B0 && this.z0.c) {
      final t.i_2 guideVariable = linearSystem.l(this.z0);
      linearSystem.d(guideVariable, this.z0.d());
      if (this.x0 != -1) {
        if (parentWrapContent != 0) {
          linearSystem.f(linearSystem.l(endAnchor), guideVariable, 0, 5);
        }
      }
      else if (this.y0 != -1 && parentWrapContent != 0) {
        final t.i_2 endVariable = linearSystem.l(endAnchor);
        linearSystem.f(guideVariable, linearSystem.l(beginAnchor), 0, 5);
        linearSystem.f(endVariable, guideVariable, 0, 5);
      }
      this.B0 = false;
      return;
    }
    if (this.x0 != -1) {
      final t.i_2 guideVariable = linearSystem.l(this.z0);
      linearSystem.e(guideVariable, linearSystem.l(beginAnchor), this.x0, 8);
      if (parentWrapContent != 0) {
        linearSystem.f(linearSystem.l(endAnchor), guideVariable, 0, 5);
      }
    }
    else if (this.y0 != -1) {
      final t.i_2 guideVariable = linearSystem.l(this.z0);
      final t.i_2 endVariable = linearSystem.l(endAnchor);
      linearSystem.e(guideVariable, endVariable, -this.y0, 8);
      if (parentWrapContent != 0) {
        linearSystem.f(guideVariable, linearSystem.l(beginAnchor), 0, 5);
        linearSystem.f(endVariable, guideVariable, 0, 5);
      }
    }
    else if (this.w0 != -1.0f) {
      final t.i_2 guideVariable = linearSystem.l(this.z0);
      final t.i_2 endVariable = linearSystem.l(endAnchor);
      final float percent = this.w0;
      final t.b_2 row = linearSystem.m();
      // The row holds the anchor with coefficient -1 and the end anchor with w0 (for example 0.5),
      // and is then added to the system.
      row.d.c(guideVariable, -1.0f);
      row.d.c(endVariable, percent);
      linearSystem.c(row);
    }
  }

  public h_2() {
    this.w0 = -1.0f;
    this.x0 = -1;
    this.y0 = -1;
    this.z0 = this.L;
    this.A0 = 0;
    this.T.clear();
    this.T.add(this.z0);
    for (int length = this.S.length, i = 0; i < length; ++i) {
      this.S[i] = this.z0;
    }
  }

  @Override
  public final boolean E() {
    return this.B0;
  }

  @Override
  public final boolean F() {
    return this.B0;
  }

  /**
   * Returns at once if the orientation is unchanged. Otherwise it picks K for 1 and L for any
   * other value, makes that anchor the only entry of T and fills every slot of S with it.
   */
  public final void U(final int orientation) {
    if (this.A0 == orientation) {
      return;
    }
    this.A0 = orientation;
    this.T.clear();
    d_2 anchor;
    if (this.A0 == 1) {
      anchor = this.K;
    }
    else {
      anchor = this.L;
    }
    this.z0 = anchor;
    this.T.add(this.z0);
    for (int length = this.S.length, i = 0; i < length; ++i) {
      this.S[i] = this.z0;
    }
  }

  @Override
  public final boolean f() {
    return true;
  }

  /**
   * Orientation is copied through U rather than assigned, so this object's z0, T and S follow the
   * copied orientation.
   */
  @Override
  public final void j(final e_2 widget, final HashMap<e_2, e_2> map) {
    super.j(widget, map);
    final h_2 guideline = (h_2)widget;
    this.w0 = guideline.w0;
    this.x0 = guideline.x0;
    this.y0 = guideline.y0;
    this.U(guideline.A0);
  }

  @Override
  public final d_2 m(final d_2.a_2 type) {
    // Ordinals 2 and 4 return z0 only when A0 is 0, and 1 and 3 only when A0 is 1; every other
    // case returns null.
    switch (type.ordinal()) {
      default:
        return null;
      case 2:
      case 4:
        if (this.A0 == 0) {
          return this.z0;
        }
        break;
      case 1:
      case 3:
        if (this.A0 == 1) {
          return this.z0;
        }
        break;
    }
    return null;
  }
}

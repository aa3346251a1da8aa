/*
 * Holds 135 static int arrays and a long list of static int constants, with no methods, so other
 * code reads the fields directly. The static initializer builds the arrays once, and it runs the
 * first time any array field is read. The constants are compile-time values that are copied into
 * each caller when that caller is compiled, so reading one never runs that initializer. Within
 * every array the values rise strictly from first to last, so no array holds a repeat, and values
 * near 16.8 million always come before values near 2.13 billion. Nothing in the class ties any
 * constant to any array.
 */
package com.google.android.material;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static.
 */
public final class l {
   /**
    * final fixes only which array each of these fields refers to; the elements stay writable.
    * Every reader shares the one instance built in the static block, so an element written by one
    * caller is seen by every later reader. Treat all 135 arrays as read-only.
    */
   public static final int[] a;
   public static final int[] b;
   public static final int[] c;
   public static final int[] d;
   public static final int[] e;
   public static final int[] f;
   public static final int[] g;
   /**
    * h is its own array object even though its contents match another field's exactly; see the
    * note on its assignment in the static block before relying on identity.
    */
   public static final int[] h;
   public static final int[] i;
   public static final int[] j;
   public static final int[] k;
   public static final int[] t;
   public static final int[] u;
   public static final int[] y;
   public static final int[] z;
   public static final int[] A;
   public static final int[] B;
   public static final int[] C;
   public static final int[] D;
   public static final int[] Q;
   public static final int[] R;
   public static final int[] S;
   public static final int[] V;
   public static final int[] r0;
   public static final int[] s0;
   public static final int[] u0;
   public static final int[] k1;
   public static final int[] s1;
   public static final int[] t1;
   public static final int[] w1;
   public static final int[] A1;
   public static final int[] Y1;
   public static final int[] b2;
   public static final int[] c2;
   public static final int[] d2;
   public static final int[] e2;
   public static final int[] f2;
   public static final int[] g2;
   public static final int[] h2;
   public static final int[] i2;
   public static final int[] j2;
   public static final int[] k2;
   public static final int[] l2;
   public static final int[] m2;
   public static final int[] n2;
   public static final int[] q2;
   public static final int[] G2;
   public static final int[] I2;
   public static final int[] L2;
   public static final int[] M2;
   public static final int[] N2;
   public static final int[] R2;
   public static final int[] S2;
   public static final int[] T2;
   public static final int[] U2;
   public static final int[] V2;
   public static final int[] W2;
   public static final int[] X2;
   public static final int[] Y2;
   public static final int[] Z2;
   public static final int[] a3;
   public static final int[] b3;
   public static final int[] c3;
   public static final int[] d3;
   public static final int[] e3;
   public static final int[] f3;
   public static final int[] g3;
   public static final int[] h3;
   public static final int[] m3;
   public static final int[] n3;
   public static final int[] r3;
   public static final int[] L3;
   public static final int[] P3;
   public static final int[] Y3;
   public static final int[] j4;
   public static final int[] u4;
   public static final int[] y4;
   public static final int[] z4;
   public static final int[] C4;
   public static final int[] F4;
   public static final int[] J4;
   public static final int[] N4;
   public static final int[] O4;
   public static final int[] U4;
   public static final int[] V4;
   public static final int[] W4;
   public static final int[] X4;
   public static final int[] Y4;
   public static final int[] Z4;
   public static final int[] a5;
   public static final int[] b5;
   public static final int[] c5;
   public static final int[] d5;
   public static final int[] j5;
   public static final int[] y5;
   public static final int[] z5;
   public static final int[] A5;
   public static final int[] B5;
   public static final int[] C5;
   public static final int[] D5;
   public static final int[] E5;
   public static final int[] F5;
   public static final int[] H5;
   public static final int[] I5;
   public static final int[] J5;
   public static final int[] K5;
   public static final int[] L5;
   public static final int[] N5;
   public static final int[] O5;
   public static final int[] Z5;
   public static final int[] j6;
   public static final int[] k6;
   public static final int[] l6;
   public static final int[] u6;
   public static final int[] v6;
   public static final int[] w6;
   public static final int[] x6;
   public static final int[] y6;
   public static final int[] z6;
   public static final int[] A6;
   public static final int[] C6;
   public static final int[] D6;
   public static final int[] e7;
   public static final int[] s7;
   public static final int[] u7;
   public static final int[] I8;
   public static final int[] M8;
   public static final int[] N8;
   public static final int[] O8;
   public static final int[] P8;
   public static final int[] Q8;
   public static final int[] R8;
   public static final int[] S8;
   public static final int[] T8;
   public static final int[] U8;
   /**
    * Every int field from here down is a constant variable in the Java sense: static final,
    * primitive, with a constant initializer. javac therefore copies the value into each class that
    * reads it. After changing one here, every class that uses it must be recompiled, or it keeps
    * the old number. Such reads also never trigger this class's static initializer.
    */
   public static final int A0 = 5;
   public static final int A2 = 9;
   public static final int A3 = 8;
   public static final int A4 = 0;
   public static final int A7 = 5;
   /**
    * A8 through H8 step by one from 59 to 66. 66 is the largest value held by any constant in the
    * class.
    */
   public static final int A8 = 59;
   public static final int B0 = 6;
   /**
    * B1 starts a run that adds one per letter up to X1 = 22. For example, P1 is 0 + 14 = 14 and V1
    * is 20.
    */
   public static final int B1 = 0;
   public static final int B2 = 10;
   public static final int B3 = 9;
   public static final int B4 = 1;
   public static final int B6 = 0;
   public static final int B7 = 6;
   public static final int B8 = 60;
   public static final int C0 = 7;
   public static final int C1 = 1;
   public static final int C2 = 11;
   public static final int C3 = 10;
   public static final int C7 = 7;
   public static final int C8 = 61;
   public static final int D0 = 8;
   public static final int D1 = 2;
   public static final int D2 = 12;
   public static final int D3 = 11;
   public static final int D4 = 0;
   public static final int D7 = 8;
   public static final int D8 = 62;
   /**
    * The single capital letters E to P run from 0 to 11 with no gap, so for example K is 6 and P
    * is 11.
    */
   public static final int E = 0;
   public static final int E0 = 9;
   public static final int E1 = 3;
   public static final int E2 = 15;
   public static final int E3 = 12;
   public static final int E4 = 1;
   /**
    * E6 starts a count that adds one per letter up to Z6 = 21. K6 is therefore 6 and T6 is 15.
    */
   public static final int E6 = 0;
   public static final int E7 = 9;
   public static final int E8 = 63;
   public static final int F = 1;
   public static final int F0 = 10;
   public static final int F1 = 4;
   public static final int F2 = 16;
   public static final int F3 = 13;
   public static final int F6 = 1;
   public static final int F7 = 10;
   public static final int F8 = 64;
   public static final int G = 2;
   public static final int G0 = 11;
   public static final int G1 = 5;
   public static final int G3 = 14;
   public static final int G4 = 0;
   public static final int G5 = 0;
   public static final int G6 = 2;
   public static final int G7 = 11;
   public static final int G8 = 65;
   public static final int H = 3;
   public static final int H0 = 12;
   public static final int H1 = 6;
   public static final int H2 = 0;
   public static final int H3 = 15;
   public static final int H4 = 1;
   public static final int H6 = 3;
   public static final int H7 = 12;
   public static final int H8 = 66;
   public static final int I = 4;
   public static final int I0 = 13;
   public static final int I1 = 7;
   public static final int I3 = 16;
   public static final int I4 = 2;
   public static final int I6 = 4;
   public static final int I7 = 13;
   public static final int J = 5;
   public static final int J0 = 14;
   public static final int J1 = 8;
   public static final int J2 = 0;
   public static final int J3 = 19;
   public static final int J6 = 5;
   public static final int J7 = 14;
   /**
    * J8, K8 and L8 restart at 0, 1 and 2, so they stand apart from the A8 to H8 and a8 to z8 runs
    * despite the shared suffix.
    */
   public static final int J8 = 0;
   public static final int K = 6;
   public static final int K0 = 15;
   public static final int K1 = 9;
   public static final int K2 = 1;
   public static final int K3 = 20;
   public static final int K4 = 0;
   public static final int K6 = 6;
   public static final int K7 = 15;
   public static final int K8 = 1;
   public static final int L = 7;
   public static final int L0 = 16;
   public static final int L1 = 10;
   public static final int L4 = 1;
   public static final int L6 = 7;
   public static final int L7 = 16;
   public static final int L8 = 2;
   public static final int M = 8;
   public static final int M0 = 17;
   public static final int M1 = 11;
   public static final int M3 = 0;
   public static final int M4 = 2;
   public static final int M5 = 0;
   public static final int M6 = 8;
   public static final int M7 = 17;
   public static final int N = 9;
   public static final int N0 = 18;
   public static final int N1 = 12;
   public static final int N3 = 1;
   public static final int N6 = 9;
   public static final int N7 = 18;
   public static final int O = 10;
   public static final int O0 = 19;
   public static final int O1 = 13;
   public static final int O2 = 0;
   public static final int O3 = 2;
   public static final int O6 = 10;
   public static final int O7 = 19;
   public static final int P = 11;
   public static final int P0 = 20;
   public static final int P1 = 14;
   public static final int P2 = 1;
   public static final int P4 = 0;
   public static final int P5 = 0;
   public static final int P6 = 11;
   public static final int P7 = 20;
   public static final int Q0 = 21;
   public static final int Q1 = 15;
   public static final int Q2 = 2;
   public static final int Q3 = 1;
   public static final int Q4 = 1;
   public static final int Q5 = 1;
   public static final int Q6 = 12;
   public static final int Q7 = 21;
   public static final int R0 = 22;
   public static final int R1 = 16;
   public static final int R3 = 2;
   public static final int R4 = 2;
   public static final int R5 = 2;
   public static final int R6 = 13;
   public static final int R7 = 22;
   public static final int S0 = 23;
   public static final int S1 = 17;
   public static final int S3 = 3;
   public static final int S4 = 3;
   public static final int S5 = 3;
   public static final int S6 = 14;
   public static final int S7 = 23;
   /**
    * T is one of many constants equal to 0, alongside E, W, l, v, B1, A4 and others. Code given
    * only the number cannot tell which constant produced it.
    */
   public static final int T = 0;
   public static final int T0 = 24;
   public static final int T1 = 18;
   public static final int T3 = 4;
   public static final int T4 = 4;
   public static final int T5 = 4;
   public static final int T6 = 15;
   public static final int T7 = 24;
   public static final int U = 1;
   public static final int U0 = 25;
   public static final int U1 = 19;
   public static final int U3 = 6;
   public static final int U5 = 5;
   public static final int U6 = 16;
   public static final int U7 = 25;
   public static final int V0 = 26;
   public static final int V1 = 20;
   public static final int V3 = 7;
   public static final int V5 = 6;
   public static final int V6 = 17;
   public static final int V7 = 26;
   /**
    * W, X, Y and Z hold 0 to 3, and the lower-case a0 through q0 carry the same count on from 4 to
    * 20. For example, h0 is 11 and q0 is 20.
    */
   public static final int W = 0;
   public static final int W0 = 27;
   public static final int W1 = 21;
   public static final int W3 = 8;
   public static final int W5 = 7;
   public static final int W6 = 18;
   public static final int W7 = 27;
   public static final int X = 1;
   public static final int X0 = 28;
   public static final int X1 = 22;
   public static final int X3 = 9;
   public static final int X5 = 8;
   public static final int X6 = 19;
   public static final int X7 = 28;
   public static final int Y = 2;
   public static final int Y0 = 29;
   public static final int Y5 = 9;
   public static final int Y6 = 20;
   public static final int Y7 = 29;
   public static final int Z = 3;
   public static final int Z0 = 30;
   public static final int Z1 = 0;
   public static final int Z3 = 0;
   public static final int Z6 = 21;
   public static final int Z7 = 30;
   public static final int a0 = 4;
   public static final int a1 = 31;
   public static final int a2 = 1;
   /**
    * a4 through i4 run from 1 to 9. k4 through r4 form a separate count from 0 to 7, and s4 and t4
    * follow at 11 and 12.
    */
   public static final int a4 = 1;
   public static final int a6 = 0;
   public static final int a7 = 22;
   /**
    * Starting at a8 = 31, each next letter adds one, so m8 is 31 + 12 = 43 and z8 is 31 + 25 = 56.
    */
   public static final int a8 = 31;
   public static final int b0 = 5;
   public static final int b1 = 32;
   public static final int b4 = 2;
   public static final int b6 = 1;
   public static final int b7 = 23;
   public static final int b8 = 32;
   public static final int c0 = 6;
   public static final int c1 = 33;
   public static final int c4 = 3;
   public static final int c6 = 2;
   public static final int c7 = 24;
   public static final int c8 = 33;
   public static final int d0 = 7;
   public static final int d1 = 34;
   public static final int d4 = 4;
   public static final int d6 = 3;
   public static final int d7 = 25;
   public static final int d8 = 34;
   public static final int e0 = 8;
   public static final int e1 = 35;
   public static final int e4 = 5;
   public static final int e5 = 0;
   public static final int e6 = 4;
   public static final int e8 = 35;
   public static final int f0 = 9;
   public static final int f1 = 36;
   public static final int f4 = 6;
   public static final int f5 = 1;
   public static final int f6 = 5;
   /**
    * f7 through p7 count from 0 to 10. q7 and r7 then step by two, to 12 and 14.
    */
   public static final int f7 = 0;
   public static final int f8 = 36;
   public static final int g0 = 10;
   public static final int g1 = 37;
   public static final int g4 = 7;
   public static final int g5 = 2;
   public static final int g6 = 6;
   public static final int g7 = 1;
   public static final int g8 = 37;
   public static final int h0 = 11;
   public static final int h1 = 39;
   public static final int h4 = 8;
   public static final int h5 = 3;
   public static final int h6 = 9;
   public static final int h7 = 2;
   public static final int h8 = 38;
   public static final int i0 = 12;
   public static final int i1 = 40;
   public static final int i3 = 0;
   public static final int i4 = 9;
   public static final int i5 = 4;
   public static final int i6 = 10;
   public static final int i7 = 3;
   public static final int i8 = 39;
   public static final int j0 = 13;
   public static final int j1 = 41;
   public static final int j3 = 1;
   public static final int j7 = 4;
   public static final int j8 = 40;
   public static final int k0 = 14;
   public static final int k3 = 2;
   public static final int k4 = 0;
   /**
    * k5 through x5 count from 0 to 13 in letter order, so r5 is 7 and x5 is 13. P5 through Y5 hold
    * a separate run from 0 to 9.
    */
   public static final int k5 = 0;
   public static final int k7 = 5;
   public static final int k8 = 41;
   /**
    * This constant shares its name with the class, which Java allows because fields and types live
    * in separate namespaces. Other code writes l.l to read it and gets 0.
    */
   public static final int l = 0;
   public static final int l0 = 15;
   public static final int l1 = 0;
   public static final int l3 = 3;
   public static final int l4 = 1;
   public static final int l5 = 1;
   public static final int l7 = 6;
   public static final int l8 = 42;
   /**
    * l through s form a run from 0 to 7, one per letter, so p is 4 and s is 7.
    */
   public static final int m = 1;
   public static final int m0 = 16;
   public static final int m1 = 1;
   public static final int m4 = 2;
   public static final int m5 = 2;
   public static final int m6 = 0;
   public static final int m7 = 7;
   public static final int m8 = 43;
   public static final int n = 2;
   public static final int n0 = 17;
   public static final int n1 = 2;
   public static final int n4 = 3;
   public static final int n5 = 3;
   public static final int n6 = 1;
   public static final int n7 = 8;
   public static final int n8 = 44;
   public static final int o = 3;
   public static final int o0 = 18;
   public static final int o1 = 3;
   public static final int o2 = 0;
   public static final int o3 = 0;
   public static final int o4 = 4;
   public static final int o5 = 4;
   public static final int o6 = 2;
   public static final int o7 = 9;
   public static final int o8 = 45;
   public static final int p = 4;
   public static final int p0 = 19;
   public static final int p1 = 4;
   public static final int p2 = 1;
   public static final int p3 = 1;
   public static final int p4 = 5;
   public static final int p5 = 5;
   public static final int p6 = 3;
   public static final int p7 = 10;
   public static final int p8 = 46;
   public static final int q = 5;
   public static final int q0 = 20;
   public static final int q1 = 5;
   public static final int q3 = 2;
   public static final int q4 = 6;
   public static final int q5 = 6;
   public static final int q6 = 4;
   public static final int q7 = 12;
   public static final int q8 = 47;
   public static final int r = 6;
   public static final int r1 = 6;
   /**
    * r2 counts from 0 up to z2 = 8, and A2 to D2 carry it on from 9 to 12. E2 and F2 then sit at
    * 15 and 16.
    */
   public static final int r2 = 0;
   public static final int r4 = 7;
   public static final int r5 = 7;
   public static final int r6 = 5;
   public static final int r7 = 14;
   public static final int r8 = 48;
   public static final int s = 7;
   public static final int s2 = 1;
   /**
    * s3 through z3 hold 0 to 7 and lead into A3 = 8, which continues to I3 = 16. J3 and K3 follow
    * at 19 and 20.
    */
   public static final int s3 = 0;
   public static final int s4 = 11;
   public static final int s5 = 8;
   public static final int s6 = 6;
   public static final int s8 = 49;
   public static final int t0 = 3;
   public static final int t2 = 2;
   public static final int t3 = 1;
   public static final int t4 = 12;
   public static final int t5 = 9;
   public static final int t6 = 7;
   public static final int t7 = 0;
   public static final int t8 = 50;
   public static final int u1 = 0;
   public static final int u2 = 3;
   public static final int u3 = 2;
   public static final int u5 = 10;
   public static final int u8 = 51;
   /**
    * v, w and x restart at 0, 1 and 2, a run separate from the l to s run above.
    */
   public static final int v = 0;
   /**
    * v0 begins a count that passes through z0 = 4 and A0 = 5 to Z0 = 30, then continues from a1 =
    * 31 to g1 = 37. h1 holds 39 and j1 holds 41.
    */
   public static final int v0 = 0;
   public static final int v1 = 1;
   public static final int v2 = 4;
   public static final int v3 = 3;
   public static final int v4 = 0;
   public static final int v5 = 11;
   public static final int v7 = 0;
   public static final int v8 = 52;
   public static final int w = 1;
   public static final int w0 = 1;
   public static final int w2 = 5;
   public static final int w3 = 4;
   public static final int w4 = 1;
   public static final int w5 = 12;
   /**
    * v7 = 0 through z7 = 4 lead into A7 = 5, which continues to Z7 = 30, so M7 is 5 + 12 = 17. a7
    * to d7 separately hold 22 to 25.
    */
   public static final int w7 = 1;
   public static final int w8 = 53;
   public static final int x = 2;
   public static final int x0 = 2;
   public static final int x1 = 0;
   public static final int x2 = 6;
   public static final int x3 = 5;
   public static final int x4 = 2;
   public static final int x5 = 13;
   public static final int x7 = 2;
   public static final int x8 = 54;
   public static final int y0 = 3;
   public static final int y1 = 1;
   public static final int y2 = 7;
   public static final int y3 = 6;
   public static final int y7 = 3;
   public static final int y8 = 55;
   public static final int z0 = 4;
   public static final int z1 = 2;
   public static final int z2 = 8;
   public static final int z3 = 7;
   public static final int z7 = 4;
   public static final int z8 = 56;

   static {
      // Assignments run once, top to bottom, during class initialization. Each target is a static
      // final field, so Java requires every one of the 135 arrays to be assigned exactly once,
      // here and nowhere else. No expression reads another field, so reordering these lines
      // changes nothing. a holds 29 values, so valid positions run 0 to 28. A value added to any
      // array must go at its sorted place to keep the rising order.
      a = new int[]{2130968653, 2130968661, 2130968662, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911,
              2130968912, 2130968951, 2130968979, 2130968980, 2130969021, 2130969151, 2130969158, 2130969165,
              2130969166, 2130969170, 2130969203, 2130969239, 2130969381, 2130969490, 2130969552, 2130969562,
              2130969563, 2130969680, 2130969684, 2130969829, 2130969846};
      // b's single value 16842931 is also the first value of i2, e3 and z5, so b[0] == i2[0].
      b = new int[]{16842931};
      // c's single value is also the first of s0's thirteen values.
      c = new int[]{16843071};
      // d is zero-length. Any index into it throws ArrayIndexOutOfBoundsException, a loop over it
      // runs zero times, and its length is 0.
      d = new int[0];
      // Five of e's six values also appear in a. The exception is 2130968830, which lies between
      // a's 2130968662 and 2130968907.
      e = new int[]{2130968653, 2130968661, 2130968830, 2130969151, 2130969684, 2130969846};
      f = new int[]{2130969051, 2130969215};
      // g's first value, 16842994, also appears in C6 and U8, in both cases at position 1.
      g = new int[]{16842994, 2130968727, 2130968728, 2130969367, 2130969368, 2130969485, 2130969623, 2130969627};
      // h receives its own new array with the same six values, in the same order, as w6 below.
      // Arrays.equals(h, w6) is true, but h == w6 is false, so any lookup keyed on array identity
      // treats them as two entries.
      h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      // 16843161 is the last value of i, the first value of j and the only value of x6. It
      // therefore sits at i[1], j[0] and x6[0].
      i = new int[]{16842960, 16843161};
      j = new int[]{16843161, 16843849, 16843850, 16843851};
      k = new int[]{16842964, 16843919, 16844096, 2130969021, 2130969052, 2130969357, 2130969358, 2130969669};
      t = new int[]{2130969656, 2130969657, 2130969661, 2130969662};
      // u's three values are consecutive, so u[k] equals 2130969352 + k for k from 0 to 2.
      u = new int[]{2130969352, 2130969353, 2130969354};
      y = new int[]{16843033, 2130969645, 2130969826, 2130969827};
      z = new int[]{16843074, 2130969820, 2130969821, 2130969822};
      A = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      // B holds 22 values. B and e7 both hold 2130969121, 2130969130, 2130969735 and 2130969795.
      // In B two other values sit between the second and third of these, while in e7 the four end
      // the array back to back.
      B = new int[]{16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968995, 2130968997,
              2130969001, 2130969003, 2130969005, 2130969008, 2130969009, 2130969010, 2130969025, 2130969089,
              2130969121, 2130969130, 2130969267, 2130969360, 2130969735, 2130969795};
      // C holds 127 values, positions 0 to 126, more than any other array here. d2 has 124 and g2
      // has 122. Most of C's run 2130968585 to 2130968617 is consecutive, but 2130968598 is not in
      // it.
      C = new int[]{16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
              2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968599,
              2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
              2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615,
              2130968616, 2130968617, 2130968621, 2130968623, 2130968624, 2130968626, 2130968627, 2130968646,
              2130968697, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968730, 2130968731,
              2130968775, 2130968785, 2130968843, 2130968848, 2130968849, 2130968858, 2130968859, 2130968860,
              2130968861, 2130968878, 2130968880, 2130968893, 2130968922, 2130968974, 2130968975, 2130968976,
              2130968982, 2130968987, 2130969014, 2130969015, 2130969018, 2130969019, 2130969020, 2130969165,
              2130969188, 2130969363, 2130969364, 2130969365, 2130969366, 2130969369, 2130969370, 2130969371,
              2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969521, 2130969522,
              2130969523, 2130969551, 2130969553, 2130969573, 2130969575, 2130969576, 2130969577, 2130969601,
              2130969602, 2130969603, 2130969604, 2130969637, 2130969638, 2130969699, 2130969758, 2130969760,
              2130969761, 2130969762, 2130969764, 2130969765, 2130969766, 2130969767, 2130969778, 2130969783,
              2130969848, 2130969849, 2130969851, 2130969852, 2130969897, 2130969911, 2130969912, 2130969913,
              2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920};
      D = new int[]{2130968654, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130969167, 2130969168,
              2130969431, 2130969498, 2130969895, 2130969896};
      Q = new int[]{16843065, 2130969156, 2130969204, 2130969446, 2130969616, 2130969618, 2130969860, 2130969863,
              2130969865};
      R = new int[]{2130968663, 2130969021, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969159,
              2130969489, 2130969514, 2130969516, 2130969517};
      S = new int[]{16843072, 2130969233};
      V = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968682, 2130968683, 2130968684, 2130968685,
              2130968686, 2130968688, 2130968689, 2130968690, 2130969136, 2130969387, 2130969388, 2130969389,
              2130969514, 2130969516, 2130969517, 2130969520, 2130969610, 2130969613};
      r0 = new int[]{2130968628};
      s0 = new int[]{16843071, 16843072, 2130968742, 2130968744, 2130968745, 2130968750, 2130968752, 2130968756,
              2130968913, 2130968914, 2130968916, 2130968917, 2130968919};
      u0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968778, 2130968779,
              2130968783, 2130968784, 2130968787, 2130968788, 2130968789, 2130968791, 2130968792, 2130968793,
              2130968794, 2130968795, 2130968796, 2130968797, 2130968802, 2130968803, 2130968804, 2130968806,
              2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130969035,
              2130969157, 2130969174, 2130969179, 2130969589, 2130969610, 2130969613, 2130969620, 2130969785,
              2130969800};
      k1 = new int[]{2130968777, 2130968798, 2130968799, 2130968800, 2130969605, 2130969628, 2130969629};
      s1 = new int[]{2130969205, 2130969207, 2130969208};
      t1 = new int[]{2130968819, 2130968822};
      w1 = new int[]{2130968820, 2130969418, 2130969606};
      A1 = new int[]{2130968834, 2130968835, 2130968836, 2130968920, 2130969054, 2130969055, 2130969056, 2130969057,
              2130969058, 2130969059, 2130969060, 2130969061, 2130969068, 2130969132, 2130969434, 2130969596,
              2130969598, 2130969670, 2130969829, 2130969831, 2130969834, 2130969841, 2130969847};
      Y1 = new int[]{2130969282, 2130969283};
      b2 = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969263};
      c2 = new int[]{16843015, 2130968725, 2130968732, 2130968733};
      // d2 and e2 both contain every value from 2130969284 to 2130969329. g2 holds that range
      // without 2130969302 and 2130969325, and c3 holds it without 2130969318. No array is built
      // from another, so a change to that range must be made in each array separately.
      d2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
              16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
              16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634,
              2130968677, 2130968678, 2130968679, 2130968771, 2130968901, 2130968902, 2130968993, 2130969101,
              2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
              2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118,
              2130969119, 2130969141, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
              2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
              2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
              2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
              2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
              2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
              2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
              2130969339, 2130969343, 2130969356, 2130969479, 2130969480, 2130969529, 2130969536, 2130969545,
              2130969567, 2130969568, 2130969569, 2130969868, 2130969870, 2130969872, 2130969902};
      // e2 holds 115 values, and its low band ends with 16844091 and 16844092. Neither value
      // appears in d2 or g2.
      e2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
              16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
              16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968677, 2130968678, 2130968679,
              2130968771, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968898, 2130968901,
              2130968902, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
              2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116,
              2130969117, 2130969118, 2130969119, 2130969141, 2130969275, 2130969284, 2130969285, 2130969286,
              2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
              2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
              2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
              2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
              2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
              2130969327, 2130969328, 2130969329, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
              2130969336, 2130969337, 2130969338, 2130969339, 2130969343, 2130969351, 2130969356};
      f2 = new int[]{2130968904, 2130969542};
      // g2 differs from d2 in both bands. For example, it has 16843189 and 16843190, which d2
      // lacks, and it lacks 16843551's neighbour run gaps found in d2's tail, such as 2130969567
      // and 2130969568.
      g2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
              16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
              16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
              2130968633, 2130968634, 2130968677, 2130968678, 2130968679, 2130968771, 2130968897, 2130968901,
              2130968902, 2130968971, 2130968993, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
              2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
              2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969141, 2130969284, 2130969285,
              2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
              2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
              2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
              2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
              2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327,
              2130969328, 2130969329, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
              2130969337, 2130969338, 2130969339, 2130969343, 2130969356, 2130969479, 2130969480, 2130969529,
              2130969536, 2130969545, 2130969569, 2130969870, 2130969872};
      h2 = new int[]{2130969262, 2130969668};
      i2 = new int[]{16842931, 2130969278, 2130969279, 2130969281, 2130969330, 2130969341, 2130969342};
      j2 = new int[]{2130968644, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968952,
              2130968953, 2130968954, 2130969442};
      k2 = new int[]{2130968640, 2130968641, 2130968676, 2130968842, 2130969004, 2130969135, 2130969636, 2130969808};
      // l2's sole value, 2130969021, also appears inside a, k, R, C, m2, q2, r3, j5, z5 and l6,
      // among others.
      l2 = new int[]{2130969021};
      m2 = new int[]{2130968833, 2130969021, 2130969062, 2130969157, 2130969620, 2130969624};
      n2 = new int[]{2130968680, 2130968681};
      q2 = new int[]{16842766, 2130968663, 2130968664, 2130968696, 2130969021, 2130969035, 2130969074, 2130969075,
              2130969157, 2130969169, 2130969433, 2130969558, 2130969589, 2130969610, 2130969613, 2130969620,
              2130969890};
      // G2 repeats the first of n2's two values, so G2[0] == n2[0], while n2[1] is one greater.
      G2 = new int[]{2130968680};
      I2 = new int[]{2130969250, 2130969361};
      // L2 holds seven consecutive values, so L2[k] equals 2130969122 + k for k from 0 to 6. For
      // example, L2[4] is 2130969126.
      L2 = new int[]{2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128};
      M2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969120, 2130969129, 2130969130, 2130969131,
              2130969879};
      N2 = new int[]{16843017, 16843264, 2130969133};
      // S2 is R2 with its middle value 16842960 removed, so S2[1] equals R2[2], not R2[1].
      R2 = new int[]{16842755, 16842960, 16842961};
      S2 = new int[]{16842755, 16842961};
      T2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
              16844049, 16844050, 16844051};
      U2 = new int[]{16843173, 16844052};
      V2 = new int[]{2130968631, 2130968691, 2130968714, 2130968921, 2130968942, 2130969189, 2130969190, 2130969191,
              2130969193, 2130969512, 2130969591, 2130969592, 2130969593, 2130969904};
      W2 = new int[]{2130969387, 2130969388, 2130969389, 2130969514, 2130969516, 2130969517, 2130969520};
      // X2 holds 19 values, and every value of O8 is among them: 16843552 to 16843560, 16843770,
      // 16843840 and 2130969868.
      X2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
              16843560, 16843770, 16843840, 2130968944, 2130969134, 2130969479, 2130969481, 2130969868, 2130969870,
              2130969872};
      // Y2 and a3 share their first 16 values and differ only in their last five. Y2 ends with
      // 2130969906 to 2130969910, and a3 ends with 2130969905 to 2130969909, so a3[16] is one less
      // than Y2[16].
      Y2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
              16843840, 2130968944, 2130969134, 2130969479, 2130969481, 2130969870, 2130969872, 2130969906,
              2130969907, 2130969908, 2130969909, 2130969910};
      Z2 = new int[]{2130968944, 2130968993, 2130969134, 2130969260, 2130969481, 2130969529, 2130969531, 2130969532,
              2130969533, 2130969534, 2130969630, 2130969870};
      a3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
              16843840, 2130968944, 2130969134, 2130969479, 2130969481, 2130969870, 2130969872, 2130969905,
              2130969906, 2130969907, 2130969908, 2130969909};
      b3 = new int[]{2130969134, 2130969481, 2130969482, 2130969483, 2130969500, 2130969502, 2130969503, 2130969876,
              2130969877, 2130969878, 2130969899, 2130969900, 2130969901};
      c3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
              2130968677, 2130968678, 2130968679, 2130968771, 2130968901, 2130968902, 2130969141, 2130969284,
              2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
              2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
              2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
              2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
              2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
              2130969326, 2130969327, 2130969328, 2130969329, 2130969331, 2130969332, 2130969333, 2130969334,
              2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969343, 2130969356, 2130969432,
              2130969436, 2130969445, 2130969449};
      d3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968980, 2130968985, 2130969437, 2130969619};
      e3 = new int[]{16842931, 16842996, 16842997, 16843137};
      f3 = new int[]{2130969202, 2130969206};
      g3 = new int[]{16843436, 16843437};
      // h3 holds four consecutive values, and m3 on the next line holds six. Each can be rebuilt
      // as its first value plus the position.
      h3 = new int[]{2130968656, 2130968657, 2130968658, 2130968659};
      m3 = new int[]{2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395};
      n3 = new int[]{16843296, 2130969625, 2130969626};
      r3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968929,
              2130969021, 2130969170, 2130969175, 2130969176, 2130969178, 2130969180, 2130969181, 2130969589,
              2130969610, 2130969613, 2130969671, 2130969672};
      // k1 also holds both 2130969605 and 2130969629, with 2130969628 between them. L3's first
      // value is one less than k1's first.
      L3 = new int[]{2130968776, 2130969605, 2130969629};
      P3 = new int[]{16843277, 2130968959, 2130968960, 2130968961, 2130968963, 2130969495, 2130969574, 2130969921,
              2130969922, 2130969923};
      Y3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969231, 2130969243, 2130969244, 2130969251,
              2130969252, 2130969257};
      j4 = new int[]{16843237, 2130968746, 2130968778, 2130968780, 2130968781, 2130968782, 2130968783, 2130969589,
              2130969610, 2130969613, 2130969659, 2130969671, 2130969672};
      // z4 is u4 with its middle value 2130968768 removed. A6 holds just the last value shared by
      // both, 2130969891.
      u4 = new int[]{2130968732, 2130968768, 2130969891};
      y4 = new int[]{2130968981, 2130968983, 2130968984, 2130968986, 2130969268};
      z4 = new int[]{2130968732, 2130969891};
      // C4's two values appear together in V, u0, q2, r3, j4, z5, Z5 and u7. d5 holds only the
      // first of them.
      C4 = new int[]{2130969610, 2130969613};
      // F4 and J4 differ only in their first value, 16843958 versus 16842804, so F4[1] == J4[1]
      // and F4[2] == J4[2].
      F4 = new int[]{16843958, 16844159, 2130969360};
      J4 = new int[]{16842804, 16844159, 2130969360};
      N4 = new int[]{2130968821, 2130969261};
      O4 = new int[]{2130969382, 2130969384, 2130969489, 2130969681, 2130969830};
      U4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      V4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
              16843235, 16843236, 16843237, 16843375, 2130968598, 2130968618, 2130968620, 2130968630, 2130968906,
              2130969180, 2130969181, 2130969499, 2130969617, 2130969854};
      W4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969557, 2130969674};
      // X4 holds six consecutive values, 2130969450 to 2130969455, so X4[5] is X4[0] + 5.
      X4 = new int[]{2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455};
      Y4 = new int[]{2130968633, 2130968634, 2130968993, 2130969478, 2130969480, 2130969529, 2130969567, 2130969568,
              2130969569, 2130969870};
      Z4 = new int[]{2130969501, 2130969504};
      a5 = new int[]{2130968637, 2130968943, 2130969275, 2130969456, 2130969479, 2130969621};
      b5 = new int[]{2130968965, 2130969276};
      // c5 holds three consecutive values. k6 further down also holds three consecutive values,
      // starting at 2130969632.
      c5 = new int[]{2130969731, 2130969732, 2130969733};
      d5 = new int[]{16843093, 16843097, 16843173, 2130969386, 2130969610};
      j5 = new int[]{2130968663, 2130969021, 2130969228, 2130969229, 2130969235, 2130969236, 2130969240, 2130969241,
              2130969242, 2130969255, 2130969256, 2130969257, 2130969266, 2130969438};
      y5 = new int[]{2130969147, 2130969238, 2130969439, 2130969514, 2130969520};
      z5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968699, 2130968983, 2130968984, 2130969012,
              2130969021, 2130969147, 2130969229, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237,
              2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
              2130969254, 2130969257, 2130969259, 2130969438, 2130969610, 2130969613, 2130969675, 2130969676,
              2130969677, 2130969678, 2130969855};
      A5 = new int[]{2130968818, 2130969729};
      B5 = new int[]{2130968645, 2130968990, 2130968991, 2130968992, 2130969359, 2130969428, 2130969435, 2130969484,
              2130969493, 2130969506, 2130969590, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644,
              2130969856, 2130969857, 2130969858};
      C5 = new int[]{16843126, 16843465, 2130969511};
      D5 = new int[]{2130969654};
      E5 = new int[]{16842972, 16843551, 2130969318, 2130969479, 2130969902};
      F5 = new int[]{2130969418};
      H5 = new int[]{2130969447, 2130969894};
      I5 = new int[]{2130969513, 2130969519};
      J5 = new int[]{16842948, 16842987, 16842993, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
              2130969277, 2130969587, 2130969635, 2130969646};
      K5 = new int[]{2130969224};
      L5 = new int[]{2130968687};
      N5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968823, 2130968896, 2130968967, 2130969137,
              2130969183, 2130969274, 2130969570, 2130969571, 2130969599, 2130969600, 2130969679, 2130969695,
              2130969903};
      O5 = new int[]{2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968930, 2130968931, 2130968932,
              2130968933, 2130968934};
      // s0's last five values, 2130968913, 914, 916, 917 and 919, all appear in Z5, which also
      // fills in 2130968915 and 2130968918.
      Z5 = new int[]{2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969610,
              2130969613, 2130969671, 2130969672};
      j6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969142, 2130969143, 2130969264, 2130969265,
              2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969817, 2130969818, 2130969819,
              2130969823, 2130969860, 2130969861, 2130969862, 2130969864};
      k6 = new int[]{2130969632, 2130969633, 2130969634};
      l6 = new int[]{16843039, 2130968619, 2130968635, 2130968660, 2130968663, 2130968664, 2130969021, 2130969429};
      u6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969552};
      v6 = new int[]{16842960, 2130968903};
      // w6 gets its own new array rather than a reference to h. Writing into one never alters the
      // other, so whoever edits them must keep the two equal.
      w6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      x6 = new int[]{16843161};
      y6 = new int[]{2130968968};
      z6 = new int[]{16843044, 16843045, 16843074, 2130969622, 2130969639, 2130969697, 2130969698, 2130969700,
              2130969814, 2130969815, 2130969816, 2130969859, 2130969866, 2130969867};
      A6 = new int[]{2130969891};
      C6 = new int[]{16842754, 16842994, 16843087};
      // D6 holds 26 values. It counts up by one from 2130969701 to 2130969722, so D6[k] equals
      // 2130969701 + k only for k up to 21. After that come 2130969724, 2130969726, 2130969727 and
      // 2130969728.
      D6 = new int[]{2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708,
              2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
              2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969726,
              2130969727, 2130969728};
      e7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
              16843108, 16843692, 16844165, 2130969121, 2130969130, 2130969735, 2130969795};
      s7 = new int[]{2130969790};
      // u7 holds 67 values, so valid positions run from 0 to 66. Its low band has seven entries,
      // 16842766 to 16843098.
      u7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968703, 2130968704,
              2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712,
              2130968713, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130969027,
              2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969037, 2130969038, 2130969039,
              2130969040, 2130969041, 2130969043, 2130969044, 2130969053, 2130969152, 2130969153, 2130969154,
              2130969155, 2130969161, 2130969162, 2130969163, 2130969164, 2130969524, 2130969525, 2130969526,
              2130969527, 2130969528, 2130969539, 2130969540, 2130969541, 2130969554, 2130969555, 2130969556,
              2130969610, 2130969613, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969692,
              2130969693, 2130969694};
      I8 = new int[]{16842804, 2130969033, 2130969034};
      // M8 shares nine values with a: 2130968907 through 2130968912, plus 2130969381, 2130969552,
      // 2130969680 and 2130969829.
      M8 = new int[]{16842927, 16843072, 2130968726, 2130968831, 2130968832, 2130968907, 2130968908, 2130968909,
              2130968910, 2130968911, 2130968912, 2130969381, 2130969383, 2130969430, 2130969438, 2130969487,
              2130969488, 2130969552, 2130969680, 2130969682, 2130969683, 2130969829, 2130969835, 2130969836,
              2130969837, 2130969838, 2130969839, 2130969840, 2130969843, 2130969844};
      N8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663};
      O8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
              16843770, 16843840, 2130969868};
      P8 = new int[]{16842960, 2130968652, 2130968899, 2130968900, 2130969016, 2130969276, 2130969476, 2130969529,
              2130969647, 2130969869, 2130969871};
      Q8 = new int[]{2130968903, 2130969583, 2130969584, 2130969585, 2130969586};
      R8 = new int[]{16842752, 16842970, 2130969515, 2130969518, 2130969806};
      S8 = new int[]{16842964, 2130968663, 2130968664};
      // T8's single value, 16842948, is also the first value of d2, e2, g2, c3 and J5, and the
      // second of d3.
      T8 = new int[]{16842948};
      // This is the last assignment of the block. While the block runs, the JVM holds back other
      // threads that touch the class, so any thread that reads a field afterwards sees every array
      // fully filled.
      U8 = new int[]{16842960, 16842994, 16842995};
   }
}

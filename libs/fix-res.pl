#!/usr/bin/env perl
# Debian's aapt (v1, framework API 29) reads older resource XML than the AARs ship. For each unpacked
# AAR's res/ it rewrites, in place: <id name=".."/> to <item type="id" name=".."/>; <macro> entries,
# substituted where @macro/ names them; an attribute named twice in one <declare-styleable>, once;
# no format on an android: attribute; a dimen given in % or as a bare number as a fraction or float item; @id/ as @+id/ in layouts; no android:lStar (API 31: ../app/aapt.sh
# points R's android_lStar index at the lStar one); and the
# folders for API 31 and later are dropped, so those devices take the base resources.
use strict; use warnings; use File::Find;
my $res = shift or die "usage: fix-res.pl RESDIR\n";
my (@files, %macro);
find({ no_chdir => 1, wanted => sub {
  if (-d $_ && m{/[^/]*-v(3[1-9]|[4-9]\d)(-[^/]*)?$}) { system('rm', '-rf', $_); $File::Find::prune = 1; }
} }, $res);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (@files) {
  open my $in, '<', $f or die; local $/; my $t = <$in>; close $in;
  while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $macro{$1} = $2; }
}
for my $f (@files) {
  open my $in, '<', $f or die; local $/; my $t = <$in>; close $in;
  my $o = $t;
  $t =~ s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  $t =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
  $t =~ s/\@macro\/([\w.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge;
  $t =~ s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
  $t =~ s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
  $t =~ s/<dimen name="([^"]+)">([\d.]+)<\/dimen>/<item name="$1" type="dimen" format="float">$2<\/item>/g;
  $t =~ s/\s+android:lStar="[^"]*"//g;
  $t =~ s/\s*<attr name="android:lStar"\s*\/>//g;
  $t =~ s/"\@id\//"\@+id\//g if $f =~ m{/layout[^/]*/};
  $t =~ s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
    my ($a, $b, $c) = ($1, $2, $3); my %seen;
    $b =~ s{\s*<attr name="([^"]+)"(?:\s*/>|[^>]*>.*?</attr>)}{ $seen{$1}++ ? '' : $& }gse;
    "$a$b$c" }gse;
  if ($t ne $o) { open my $out, '>', $f or die; print $out $t; close $out; }
}
